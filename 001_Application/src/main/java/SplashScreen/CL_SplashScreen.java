package SplashScreen;

import Constants.CL_Constants;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

// The splash window: the splash image with the software's name over it.
public class CL_SplashScreen extends JFrame
{
private JLabel cl_label= new JLabel( CL_Constants.SOFTWARE, SwingConstants.CENTER );


	public CL_SplashScreen()
		{
		cl_label.setFont( CL_Constants.FONT_ARIAL_BOLD_20 );
		cl_label.setHorizontalTextPosition( SwingConstants.CENTER ); // The text stands over the image
		add( cl_label );
	    }



	// Sizes the window and centres it on the screen.
	public void positionAtCenter( int cl_width, int cl_height )
		{
		setSize( cl_width, cl_height );
		setLocationRelativeTo( null );
	    }



	// Shows the loaded image and centres the window again at its size (on the event thread).
	public void setImage( Image cl_image )
		{
		cl_label.setIcon( new ImageIcon( cl_image ) );
		positionAtCenter( cl_image.getWidth( null ), cl_image.getHeight( null ) );
	    }


    }
