/*
 * Tests, under Robolectric, how the file classes write to the app's storage. FileMover must
 * replace the content of an existing file with the stream's bytes. FileOperation must copy the
 * named asset into a folder under the files directory, named after the package of the application
 * object's class. Constructing SpreadSheetWriteConversion with "conversions" must throw
 * IOException. The first two tests also check that the file or folder lacks the others-write
 * permission bit.
 */
package com.lansatec.colorcalculator.exceloperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHandlingTest {

    @Test
    public void moveItOverwritesWithoutOpeningTheFileToOthers() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sheet.xls");
        // The target exists before the move, so the test checks an overwrite rather than a fresh
        // create.
        assertTrue(target.createNewFile());
        new FileMover(new ByteArrayInputStream("data".getBytes()), target.getPath()).moveIt();

        assertEquals("data", new String(Files.readAllBytes(target.toPath())));
        // getPosixFilePermissions throws UnsupportedOperationException on a file system without
        // POSIX attributes, so this check needs such a host to pass.
        assertFalse(Files.getPosixFilePermissions(target.toPath()).contains(PosixFilePermission.OTHERS_WRITE));
    }

    @Test
    public void fileOperationCopiesTheAssetIntoItsFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String packageName = context.getClass().getPackage().getName();
        new FileOperation(context, "customSpectrumData5NM340-830.xls");

        File folder = new File(context.getFilesDir(), packageName);
        assertTrue(new File(folder, "customSpectrumData5NM340-830.xls").isFile());
        assertFalse(Files.getPosixFilePermissions(folder.toPath()).contains(PosixFilePermission.OTHERS_WRITE));
    }

    @Test
    public void conversionExportWithoutItsFolderFailsWithAnIOException() {
        // The IOException must come from the constructor itself, because nothing in this test
        // creates a folder first.
        assertThrows(IOException.class, () -> new SpreadSheetWriteConversion("conversions"));
    }
}
