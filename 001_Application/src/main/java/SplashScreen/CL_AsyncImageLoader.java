package SplashScreen;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

// Reads the splash image off the event thread, then hands it to the splash on the event thread.
public class CL_AsyncImageLoader extends Thread
{
private CL_SplashScreen cl_splashscreen;


	public CL_AsyncImageLoader( CL_SplashScreen cl_splashscreen )
		{
		this.cl_splashscreen= cl_splashscreen;
	    }



	public void run()
		{
		try
			{
			final BufferedImage cl_image= ImageIO.read( CL_AsyncImageLoader.class.getResource( "splash.png" ) );
			SwingUtilities.invokeLater( new Runnable()
				{
				public void run()
					{
					cl_splashscreen.setImage( cl_image );
				    }
			    } );
		    }
		catch( IOException cl_exception )
			{
			cl_exception.printStackTrace();
		    }
	    }


    }
