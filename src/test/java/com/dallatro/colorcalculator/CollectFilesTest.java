/*
 * Checks CollectFiles' folder and file listings against a small temporary tree holding folders a,
 * a/c and b plus files x.txt, y.txt and z.xls. Each list of File objects is turned into paths
 * relative to the tree's root, so each check covers which entries come back and in what order.
 */
package com.dallatro.colorcalculator;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectFilesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String root;

    @Before
    public void makeTree() throws Exception {
        // Entries are created out of alphabetical order (b before a, y.txt before x.txt), so the
        // ordered results below cannot match by creation order alone.
        folder.newFolder("b");
        folder.newFolder("a", "c");
        folder.newFile("y.txt");
        folder.newFile("x.txt");
        folder.newFile("z.xls");
        root = folder.getRoot().getPath();
    }

    /**
     * Cuts the root and one separator from each path, so root "/tmp/junit1" and "/tmp/junit1/a/c"
     * give "a/c"; every returned path must begin with the root.
     */
    private List<String> names(ArrayList<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getPath().substring(root.length() + 1));
        }
        return names;
    }

    @Test
    public void recursiveDirectoryListHoldsEachFolderOnceAtEveryDepth() {
        // With the last flag true the nested a/c is listed right after its parent a and before b;
        // with it false only the top level comes back. The second argument is null in every call
        // here.
        assertEquals(Arrays.asList("a", "a/c", "b"), names(new CollectFiles().getDirectoryListArray(root, null, true, true)));
        assertEquals(Arrays.asList("a", "b"), names(new CollectFiles().getDirectoryListArray(root, null, true, false)));
    }

    @Test
    public void ascendingListsAscendAndDescendingListsDescend() {
        CollectFiles collect = new CollectFiles();
        // True as the third argument gives ascending order and false gives descending order.
        assertEquals(Arrays.asList("a", "b"), names(collect.getDirectoryListArray(root, null, true)));
        assertEquals(Arrays.asList("b", "a"), names(collect.getDirectoryListArray(root, null, false)));
        // The extension filter keeps both folders but only the .txt files, with folders listed
        // before files.
        assertEquals(Arrays.asList("a", "b", "x.txt", "y.txt"),
                names(collect.getFilesInDirListArrayByExtension(new String[]{"txt"}, root, null, true)));
        assertEquals(Arrays.asList("a", "b", "x.txt", "y.txt", "z.xls"), names(collect.getFilesInDirListArray(root, null, true)));
    }
}
