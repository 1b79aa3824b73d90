/*
 * Copies an input stream into a file at a given path, after running chmod 600 on that path in an
 * external process. The caller keeps ownership of the stream, and moveIt does not close it.
 */
package com.lansatec.colorcalculator.exceloperation;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileMover {
	InputStream inputStream;
	
	String destination;
	
	public FileMover(InputStream pInputStream, String pOutputPath){
		inputStream = pInputStream;
		destination = pOutputPath;
	}
	
	/**
	 * The chmod runs before the file is written, and its exit status is not checked. A failure to
	 * start it is only printed. Opening the FileOutputStream then creates or truncates the target.
	 */
	public void moveIt() throws IOException{
		File targetFile = new File(destination);
        try {
            String[] command = new String[3];
            command[0] = "chmod";
            command[1] = "600";
            command[2] = targetFile.getAbsolutePath();
            ProcessBuilder builber = new ProcessBuilder(command);
            Process process = builber.start();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        OutputStream myOutput = new BufferedOutputStream(new FileOutputStream(targetFile));
        byte[] buffer = new byte[65536];
        int length = 0;
        try {
            // read returns -1 only at end of stream, which ends the loop; each chunk of up to 64
            // KiB is flushed as soon as it is written.
            while (( length = inputStream.read(buffer) ) >= 0) {
                myOutput.write(buffer, 0, length);
                myOutput.flush();
            }
            myOutput.flush();
        } finally {
            myOutput.close();
        }
	}
}
