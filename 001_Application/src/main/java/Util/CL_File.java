package Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CL_File
{


	// Writes the whole stream into the file and closes both; a failure is only printed.
	public static void copy( InputStream cl_input, File cl_file )
		{
		try( InputStream cl_in= cl_input; OutputStream cl_output= new FileOutputStream( cl_file ) )
			{
			byte[] cl_buffer= new byte[ 8192 ];
			int cl_count;
			while( ( cl_count= cl_in.read( cl_buffer ) ) != -1 )
				{
				cl_output.write( cl_buffer, 0, cl_count );
			    }
		    }
		catch( Exception cl_exception )
			{
			cl_exception.printStackTrace();
		    }
	    }


    }
