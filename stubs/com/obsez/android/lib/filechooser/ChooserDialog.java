/*
 * Stand-in for the android-file-chooser library's ChooserDialog
 * (com.obsez.android.lib.filechooser), which no package registry serves; written from this
 * project's calls. A dialog lists one folder: ".." to go up, then its folders, then its files,
 * each group sorted by name. Tapping a folder opens it; tapping a file reports it and closes.
 */
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ChooserDialog {
    private Context mContext;
    private File mCurrentDir;
    private Result mResult;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private AlertDialog mDialog;
    private ArrayAdapter<String> mAdapter;
    private final List<File> mEntries = new ArrayList<>();

    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    public ChooserDialog with(Context context) {
        mContext = context;
        return this;
    }

    /**
     * The folder to list first. A file starts in its folder, and a missing path in its nearest
     * existing parent.
     */
    public ChooserDialog withStartFile(String startFile) {
        File file = startFile == null ? null : new File(startFile).getAbsoluteFile();
        while (file != null && !file.isDirectory()) {
            file = file.getParentFile();
        }
        mCurrentDir = file;
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        mResult = result;
        return this;
    }

    public ChooserDialog withOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
        return this;
    }

    public ChooserDialog build() {
        if (mCurrentDir == null) {
            mCurrentDir = Environment.getExternalStorageDirectory().getAbsoluteFile();
        }
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = new ListView(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File entry = mEntries.get(position);
                if (entry.isDirectory()) {
                    mCurrentDir = entry;
                    listFolder();
                } else {
                    mDialog.dismiss();
                    if (mResult != null) {
                        mResult.onChoosePath(entry.getAbsolutePath(), entry);
                    }
                }
            }
        });
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(mCurrentDir.getAbsolutePath())
                .setView(listView)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        // Back, a tap outside and the cancel button all end up here.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel(dialog);
                }
            }
        });
        listFolder();
        return this;
    }

    public ChooserDialog show() {
        if (mDialog == null) {
            build();
        }
        mDialog.show();
        return this;
    }

    // Fills the list with the current folder's entries and shows its path as the title.
    private void listFolder() {
        mEntries.clear();
        List<String> names = new ArrayList<>();
        File parent = mCurrentDir.getParentFile();
        if (parent != null) {
            mEntries.add(parent);
            names.add("..");
        }
        File[] files = mCurrentDir.listFiles();
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        for (File file : files) {
            mEntries.add(file);
            names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        mAdapter.clear();
        mAdapter.addAll(names);
        mDialog.setTitle(mCurrentDir.getAbsolutePath());
    }
}
