/*
 * Copies a bundled asset into a private directory under the app's files dir, tightening
 * permissions as it goes. The constructor does everything in order. It creates a directory named
 * after the package of the application object's class and runs chmod 700 on it. It copies the
 * asset there unless the file already exists, then runs chmod 600 on the file.
 */
package com.lansatec.colorcalculator.exceloperation;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileOperation {
	
	public FileOperation(Context pContext, String pFileName){
		
		// Package name of the application class
		String packageName = pContext.getApplicationContext().getClass().getPackage().getName();
		
        // mkdirs creates any missing parents; its boolean result is ignored, so an already
        // existing directory is fine.
        new File(pContext.getFilesDir(), packageName).mkdirs();
        try {
            String command = "chmod";
            String builderCommand[]={command,"700",pContext.getFilesDir().getPath()+"/"+packageName};
            ProcessBuilder builber = new ProcessBuilder(builderCommand);
            Process process = builber.start();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
		
		
        try {
            InputStream experiment = pContext.getAssets().open(pFileName);
            String outputFilePath = pContext.getFilesDir().getPath() +"/"+packageName+"/"+pFileName;
            File destinationFile = new File(outputFilePath);
            // An existing copy is left untouched, so a changed asset does not replace a file
            // copied on an earlier run.
            if(!destinationFile.exists()){
                FileMover fileMover = new FileMover(experiment, outputFilePath);
                fileMover.moveIt();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs after the copy so the file exists to receive mode 600. This chmod is called by
        // absolute path, while the directory chmod relies on the search path.
        try {
            String command = "/system/bin/"+"chmod";
            String builderCommand[]={command,"600",pContext.getFilesDir().getPath()+"/"+packageName+"/"+pFileName};
            ProcessBuilder builber = new ProcessBuilder(builderCommand);
            Process process = builber.start();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
		
	}

}
