/*
 * Checks that copying the bundled studio jar resource into a temporary folder gives a jar that
 * opens and holds the main class entry.
 */
package Util;

import static org.junit.Assert.assertNotNull;

import Application.CL_Application;

import java.io.File;
import java.util.jar.JarFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CL_FileTest
{
@Rule
public TemporaryFolder cl_folder= new TemporaryFolder();


	@Test
	public void extractsTheStudioJar() throws Exception
		{
		File cl_jar= new File( cl_folder.getRoot(), "JDorraTo.jar" );
		CL_File.copy( CL_Application.class.getResourceAsStream( "/APP/JDorraTo.jar" ), cl_jar );
		// Because copy only prints its failures, a failed copy shows up here as a jar that cannot
		// be opened or lacks the entry.
		try( JarFile cl_jarFile= new JarFile( cl_jar ) )
			{
			assertNotNull( cl_jarFile.getEntry( "com/dorrato/Main.class" ) );
		    }
	    }


    }
