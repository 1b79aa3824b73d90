/*
 * Lists the contents of storage directories as File lists or path strings, with variants that keep
 * only files matching given extensions, only directories, or the files and directories of a single
 * level. Each single-path listing method resets the instance fields, picks a start directory and
 * calls File.listFiles with one of the anonymous FileFilter fields. The recursive filters call
 * listFiles on every subdirectory with themselves and append each non-empty result array to
 * arTempFileList, and the start directory's own array is added last. The method then flattens
 * those groups into arSelectedFiles, forward or backward, and the directory and one-level variants
 * also sort by path. Multi-path methods call the single-path ones once per path and gather the
 * paths in arTempFileListPaths, so calls on one instance must not overlap, because they all
 * rewrite these fields.
 */
package com.dallatro.colorcalculator;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

public class CollectFiles {
	
	/**
	 * Evaluated once when the class is initialised; being static, a value set here is seen by
	 * every instance.
	 */
	public static String HomeBrowseFilePath = Environment.getExternalStorageDirectory().getAbsolutePath();

	/**
	 * Replaces the shared value for all instances; the listing methods below do not read it when
	 * choosing a start directory.
	 */
	public static void setHomeBrowseFilePath(String aStrHomeBrowseFilePath) {
		HomeBrowseFilePath = aStrHomeBrowseFilePath;
	}

	public static String getHomeBrowseFilePath() {
		return HomeBrowseFilePath;
	}

	/**
	 * Paths to skip during the current listing, or null when none were given; an empty array from
	 * a caller is stored as null.
	 */
	String[] aStrExcludedPaths = null;
	/**
	 * Extensions without the dot, such as "png", compared case-insensitively; it is null during
	 * the listings that keep every file.
	 */
	String[] fileExtension;

	String[][] aStrSelectedFilePaths;
	/**
	 * Result array of the multi-path String[] methods, rebuilt on each call and returned directly.
	 */
	String[] aStrAllSelectedFilePaths;

	/**
	 * Groups of accepted entries, one array per listed directory, in the order the filters finish
	 * listing them; cleared once flattened.
	 */
	ArrayList<File[]> arTempFileList;
	/**
	 * Flattened result of the latest single-path listing; each call assigns a new list, so a list
	 * returned earlier is not changed by later calls.
	 */
	ArrayList<File> arSelectedFiles;

	/**
	 * Paths gathered across several start paths; the single-path methods never touch it, so it
	 * survives their repeated calls inside a multi-path loop.
	 */
	ArrayList<String> arTempFileListPaths;

	/**
	 * Read by fileFilterRecursively and directoryFilterRecursively; the overloads that set it
	 * leave the new value in place for later calls.
	 */
	boolean isSearchRecursively = true;

	// Descends into sub-directories; matches found there are collected in arTempFileList.
	FileFilter fileFilter = new FileFilter() {

		@Override
		public boolean accept(File file) {
			try {
				// Exclusion is an exact, case-sensitive string match against getPath(), which for
				// a listed child is the parent path, a slash and the name. "/sdcard/DCIM" excludes
				// that directory and its whole subtree, but "/sdcard/DCIM/" with a trailing slash
				// matches nothing.
				if (null != aStrExcludedPaths) {
					for (int i = 0; i < aStrExcludedPaths.length; i++) {
						String aStrExcludedPathsTemp = aStrExcludedPaths[i];

						if (aStrExcludedPathsTemp.contentEquals(file.getPath())) {
							return false;
						}
					}
				}

				if (file.isDirectory()) {
					// Passing this filter back in makes the walk recursive, and each
					// subdirectory's array is added after its own subdirectories' arrays. For root
					// R holding A (which holds A1) and B, the groups end up as A1, A, B, and then
					// R, added by the caller.
					File[] f = file.listFiles(this);
					// listFiles returns null for a directory it cannot read, so length throws, the
					// catch logs it and this directory is rejected without a group.
					if (f.length > 0) {
						arTempFileList.add(f);
					}
				}

				String strFilePath = file.getAbsolutePath();

				// The extension is everything after the last dot of the whole path:
				// "/sdcard/Pics/a.PNG" gives "PNG"; a path with no dot gives the whole path back,
				// since lastIndexOf returns -1 and substring starts at 0.
				String strFileExtn = strFilePath.substring(strFilePath.lastIndexOf(".") + 1);

				// A directory reaches this test too, so it is returned itself only when its own
				// name ends in a listed extension; its matching contents were already queued by
				// the recursion above.
				for (int i = 0; i < fileExtension.length; i++) {
					String fileExtensionTemp = fileExtension[i];

					// "PNG" matches "png", but an entry written as ".png" never matches, because
					// the dot was cut off above.
					if (strFileExtn.equalsIgnoreCase(fileExtensionTemp))
						return true;
				}

				return false;
			} catch (Exception e) {
				// Any failure, including a null fileExtension, is logged and the entry is
				// rejected.
				Log.e("Error ", "Ex: " + e.getMessage());
			}

			return false;

		}
	};

	FileFilter fileFilterRecursively = new FileFilter() {

		// Works like fileFilter, but descends only while isSearchRecursively is true.
		@Override
		public boolean accept(File file) {
			try {
				if (null != aStrExcludedPaths) {
					for (int i = 0; i < aStrExcludedPaths.length; i++) {
						String aStrExcludedPathsTemp = aStrExcludedPaths[i];

						if (aStrExcludedPathsTemp.contentEquals(file.getPath())) {
							return false;
						}
					}
				}

				if (file.isDirectory()) {
					// With recursion off, directories are dropped without being listed, so only
					// the start directory's matching files come back.
					if (!isSearchRecursively) {
						return false;
					}

					File[] f = file.listFiles(this);
					if (f.length > 0) {
						arTempFileList.add(f);
					}
				}

				String strFilePath = file.getAbsolutePath();

				String strFileExtn = strFilePath.substring(strFilePath.lastIndexOf(".") + 1);

				for (int i = 0; i < fileExtension.length; i++) {
					String fileExtensionTemp = fileExtension[i];

					if (strFileExtn.equalsIgnoreCase(fileExtensionTemp))
						return true;
				}

				return false;
			} catch (Exception e) {
				Log.e("Error ", "Ex: " + e.getMessage());
			}

			return false;

		}
	};

	FileFilter fileFilterWithoutExtension = new FileFilter() {

		// Accepts every entry that is not excluded, directories included, and descends into every
		// subdirectory it meets.
		@Override
		public boolean accept(File file) {
			try {
				if (null != aStrExcludedPaths) {
					for (int i = 0; i < aStrExcludedPaths.length; i++) {
						String aStrExcludedPathsTemp = aStrExcludedPaths[i];

						if (aStrExcludedPathsTemp.contentEquals(file.getPath())) {
							return false;
						}
					}
				}

				if (file.isDirectory()) {
					File[] f = file.listFiles(this);
					if (f.length > 0) {
						arTempFileList.add(f);
					}
				}

				// Files and directories alike are returned, since no extension is checked.
				return true;
			} catch (Exception e) {
				Log.e("Error ", "Ex: " + e.getMessage());

			}

			return false;
		}
	};

	FileFilter directoryFilter = new FileFilter() {

		// Keeps only the immediate subdirectories of the listed directory; it never descends, so
		// arTempFileList receives only the caller's group.
		@Override
		public boolean accept(File file) {
			try {
				if (null != aStrExcludedPaths) {
					for (int i = 0; i < aStrExcludedPaths.length; i++) {
						String aStrExcludedPathsTemp = aStrExcludedPaths[i];

						if (aStrExcludedPathsTemp.contentEquals(file.getPath())) {
							return false;
						}
					}
				}

				if (file.isDirectory()) {
					return true;
				}
			} catch (Exception e) {
				Log.e("Error ", "Ex: " + e.getMessage());
			}

			return false;
		}
	};

	FileFilter directoryFilterRecursively = new FileFilter() {

		// Keeps only directories, and when isSearchRecursively is true also lists each one with
		// itself, so the whole directory tree is collected.
		@Override
		public boolean accept(File file) {
			try {
				if (null != aStrExcludedPaths) {
					for (int i = 0; i < aStrExcludedPaths.length; i++) {
						String aStrExcludedPathsTemp = aStrExcludedPaths[i];

						if (aStrExcludedPathsTemp.contentEquals(file.getPath())) {
							return false;
						}
					}
				}

				if (file.isDirectory()) {
					if (isSearchRecursively) {
						File[] f = file.listFiles(this);
						if (f.length > 0) {
							arTempFileList.add(f);
						}
					}
					// A directory is accepted whether or not it was descended into; files never
					// pass.
					return true;
				}
			} catch (Exception e) {
				Log.e("Error ", "Ex: " + e.getMessage());

			}

			return false;
		}
	};

	FileFilter filesInDirFilter = new FileFilter() {

		// Works one level deep: directories are always kept and files only when their extension is
		// listed.
		@Override
		public boolean accept(File file) {
			try {
				if (null != aStrExcludedPaths) {
					for (int i = 0; i < aStrExcludedPaths.length; i++) {
						String aStrExcludedPathsTemp = aStrExcludedPaths[i];

						if (aStrExcludedPathsTemp.contentEquals(file.getPath())) {
							return false;
						}
					}
				}

				if (file.isDirectory()) {

					// Directories are returned regardless of extension and are not listed further.
					return true;

				}

				String strFilePath = file.getAbsolutePath();

				String strFileExtn = strFilePath.substring(strFilePath.lastIndexOf(".") + 1);

				for (int i = 0; i < fileExtension.length; i++) {
					String fileExtensionTemp = fileExtension[i];

					if (strFileExtn.equalsIgnoreCase(fileExtensionTemp))
						return true;
				}

				return false;
			} catch (Exception e) {
				Log.e("Error ", "Ex: " + e.getMessage());
			}

			return false;

		}
	};

	FileFilter filesInDirFilterWithoutExtension = new FileFilter() {

		// Keeps every entry of the listed directory that is not excluded, without descending; both
		// branches return true.
		@Override
		public boolean accept(File file) {
			try {
				if (null != aStrExcludedPaths) {
					for (int i = 0; i < aStrExcludedPaths.length; i++) {
						String aStrExcludedPathsTemp = aStrExcludedPaths[i];

						if (aStrExcludedPathsTemp.contentEquals(file.getPath())) {
							return false;
						}
					}
				}

				if (file.isDirectory()) {

					return true;

				}

				return true;

			} catch (Exception e) {
				Log.e("Error ", "Ex: " + e.getMessage());
			}

			return false;
		}
	};

	/**
	 * Collects, recursively, files whose extension is in aStrFileExtension, in traversal order
	 * rather than sorted order.
	 */
	public ArrayList<File> getFileListArrayByExtension(String[] aStrFileExtension, String aStrPath, String[] aStrExcludePaths,
			boolean isAscending) {

		// A null or empty extension list returns null instead of listing everything.
		if (null == aStrFileExtension) {
			return null;
		}

		try {
			if (0 == aStrFileExtension.length) {
				return null;
			}

			arTempFileList = new ArrayList<File[]>();
			arSelectedFiles = new ArrayList<File>();

			aStrSelectedFilePaths = null;

			aStrExcludedPaths = null;
			// Cloned so changes to the caller's arrays during the walk do not affect the filter.
			fileExtension = aStrFileExtension.clone();

			if (null != aStrExcludePaths && 0 < aStrExcludePaths.length) {
				aStrExcludedPaths = aStrExcludePaths.clone();
			}

			File file = null;

			// A null or empty path falls back to Environment.getExternalStorageDirectory(); a
			// given path must exist and be readable, otherwise null comes back.
			if (null != aStrPath) {
				if (!aStrPath.isEmpty()) {
					file = new File(aStrPath);

					if (!file.exists()) {
						return null;
					}

					if (!file.canRead()) {
						return null;
					}

				} else {
					file = Environment.getExternalStorageDirectory();
				}
			} else {
				file = Environment.getExternalStorageDirectory();
			}

			// If the start path is a regular file, listFiles returns null, length throws and the
			// catch returns null; otherwise the filter has already queued all subdirectory groups
			// before this one is added.
			File[] f = file.listFiles(fileFilter);

			if (f.length > 0) {
				arTempFileList.add(f);
			}

			// Ascending keeps the queued order, e.g. groups A1, A, B, R give A1's files first and
			// R's last; no sorting is done here.
			if (isAscending) {
				for (int i = 0; i < arTempFileList.size(); i++) {
					for (int j = 0; j < arTempFileList.get(i).length; j++) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}
			}
			else {
				// Descending walks both the groups and each group's entries backwards, giving R's
				// last entry first and A1's first entry last.
				for (int i = arTempFileList.size() - 1; i >= 0; i--) {
					for (int j = arTempFileList.get(i).length - 1; j >= 0; j--) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}
			}

			// Only the temporary groups are cleared; arSelectedFiles keeps the files and is
			// returned.
			arTempFileList.clear();
		}
		catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return arSelectedFiles;
	}

	/**
	 * Same as the overload above, but uses fileFilterRecursively so recursion can be switched off
	 * with the last argument.
	 */
	public ArrayList<File> getFileListArrayByExtension(String[] aStrFileExtension, String aStrPath, String[] aStrExcludePaths,
			boolean isAscending, boolean isSearchRecursively) {

		if (null == aStrFileExtension) {
			return null;
		}

		try {
			if (0 == aStrFileExtension.length) {
				return null;
			}

			// Stored on the instance, so it also affects later getDirectoryListArray calls made
			// without this argument.
			this.isSearchRecursively = isSearchRecursively;

			arTempFileList = new ArrayList<File[]>();
			arSelectedFiles = new ArrayList<File>();

			aStrSelectedFilePaths = null;

			aStrExcludedPaths = null;
			fileExtension = aStrFileExtension.clone();

			if (null != aStrExcludePaths && 0 < aStrExcludePaths.length) {
				aStrExcludedPaths = aStrExcludePaths.clone();
			}

			File file = null;

			if (null != aStrPath) {
				if (!aStrPath.isEmpty()) {
					file = new File(aStrPath);

					if (!file.exists()) {
						return null;
					}

					if (!file.canRead()) {
						return null;
					}

				} else {
					file = Environment.getExternalStorageDirectory();
				}
			} else {
				file = Environment.getExternalStorageDirectory();
			}

			File[] f = file.listFiles(fileFilterRecursively);

			if (f.length > 0) {
				arTempFileList.add(f);
			}

			if (isAscending) {
				for (int i = 0; i < arTempFileList.size(); i++) {
					for (int j = 0; j < arTempFileList.get(i).length; j++) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}
			}
			else {
				for (int i = arTempFileList.size() - 1; i >= 0; i--) {
					for (int j = arTempFileList.get(i).length - 1; j >= 0; j--) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}
			}

			arTempFileList.clear();
		} catch (Exception e) {
			return null;
		}

		return arSelectedFiles;
	}

	/**
	 * Lists every entry under the path recursively, directories included, in traversal order.
	 */
	public ArrayList<File> getFileListArray(String aStrPath, String[] aStrExcludePaths, boolean isAscending) {


		try {
			arTempFileList = new ArrayList<File[]>();
			arSelectedFiles = new ArrayList<File>();

			aStrSelectedFilePaths = null;

			aStrExcludedPaths = null;
			// Cleared because fileFilterWithoutExtension never reads it.
			fileExtension = null;

			if (null != aStrExcludePaths && 0 < aStrExcludePaths.length) {
				aStrExcludedPaths = aStrExcludePaths.clone();
			}

			File file = null;

			if (null != aStrPath) {
				if (!aStrPath.isEmpty()) {
					file = new File(aStrPath);

					if (!file.exists()) {
						return null;
					}

					if (!file.canRead()) {
						return null;
					}

				} else {
					file = Environment.getExternalStorageDirectory();
				}
			} else {
				file = Environment.getExternalStorageDirectory();
			}

			File[] f = file.listFiles(fileFilterWithoutExtension);

			if (f.length > 0) {
				arTempFileList.add(f);
			}

			if (isAscending) {
				for (int i = 0; i < arTempFileList.size(); i++) {
					for (int j = 0; j < arTempFileList.get(i).length; j++) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}
			}
			else {
				for (int i = arTempFileList.size() - 1; i >= 0; i--) {
					for (int j = arTempFileList.get(i).length - 1; j >= 0; j--) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}
			}

			arTempFileList.clear();
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return arSelectedFiles;
	}

	/**
	 * Converts the recursive extension listing to paths; returns null both on failure and when
	 * nothing matched.
	 */
	public String[] getFileListByExtension(String[] aStrFileExtension, String aStrPath, String[] aStrExcludePaths, boolean isAscending) {



		try {

			ArrayList<File> arFileList = getFileListArrayByExtension(aStrFileExtension, aStrPath, aStrExcludePaths, isAscending);

			if (null == arFileList) {
				return null;

			}

			if (arFileList.size() <= 0) {
				return null;

			}

			// Paths keep the File order, so ascending or descending carries over unchanged.
			String[] aStrRetFileList = new String[arFileList.size()];

			for (int i = 0; i < arFileList.size(); i++) {
				aStrRetFileList[i] = arFileList.get(i).getPath();

			}

			return aStrRetFileList;
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

	}

	/**
	 * Runs the recursive extension listing for each start path in turn and concatenates the paths
	 * in input order; a path that fails or matches nothing is skipped.
	 */
	public String[] getFileListByExtension(String[] aStrFileExtension, String[] aStrPath, String[] aStrExcludePaths, boolean isAscending) {


		try {
			arTempFileListPaths = new ArrayList<String>();

			// A null aStrPath throws here and the catch returns null.
			for (int k = 0; k < aStrPath.length; k++) {

				// Each inner call rebuilds the shared File fields, which is why only the paths are
				// kept between iterations.
				ArrayList<File> arFileList = getFileListArrayByExtension(aStrFileExtension, aStrPath[k], aStrExcludePaths, isAscending);

				if (null == arFileList) {
					continue;
				}

				if (arFileList.size() <= 0) {
					continue;

				}

				for (int i = 0; i < arFileList.size(); i++) {
					arTempFileListPaths.add(arFileList.get(i).getPath());
				}
			}

			// With no matches at all the result is an empty array, not null as in the single-path
			// overload.
			aStrAllSelectedFilePaths = new String[arTempFileListPaths.size()];

			for (int j = 0; j < arTempFileListPaths.size(); j++) {
				aStrAllSelectedFilePaths[j] = arTempFileListPaths.get(j);
			}
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return aStrAllSelectedFilePaths;
	}

	/**
	 * Same gathering as the String[] version, but returns the arTempFileListPaths list itself; the
	 * next multi-path call assigns a new list, so this one is not changed afterwards.
	 */
	public ArrayList<String> getFileListArrayByExtension(String[] aStrFileExtension, String[] aStrPath, String[] aStrExcludePaths, boolean isAscending) {


		try {

			arTempFileListPaths = new ArrayList<String>();

			for (int k = 0; k < aStrPath.length; k++) {

				ArrayList<File> arFileList = getFileListArrayByExtension(aStrFileExtension, aStrPath[k], aStrExcludePaths, isAscending);

				if (null == arFileList) {
					continue;
				}

				if (arFileList.size() <= 0) {
					continue;
				}

				for (int i = 0; i < arFileList.size(); i++) {
					arTempFileListPaths.add(arFileList.get(i).getPath());
				}

			}
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return arTempFileListPaths;
	}

	/**
	 * Full recursive listing of each start path, returned as one array of paths.
	 */
	public String[] getFileListFromPath(String[] aStrPath, String[] aStrExcludePaths, boolean isAscending) {


		try {

			arTempFileListPaths = new ArrayList<String>();

			for (int k = 0; k < aStrPath.length; k++) {

				ArrayList<File> arFileList = getFileListArray(aStrPath[k], aStrExcludePaths, isAscending);

				if (null == arFileList) {
					continue;

				}

				if (arFileList.size() <= 0) {
					continue;
				}

				for (int i = 0; i < arFileList.size(); i++) {
					arTempFileListPaths.add(arFileList.get(i).getPath());
				}

			}

			aStrAllSelectedFilePaths = new String[arTempFileListPaths.size()];

			for (int j = 0; j < arTempFileListPaths.size(); j++) {
				aStrAllSelectedFilePaths[j] = arTempFileListPaths.get(j);
			}
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return aStrAllSelectedFilePaths;
	}

	/**
	 * Like the overload above but with no exclusions, building a local list of File objects
	 * instead of using the shared path fields.
	 */
	public ArrayList<File> getFileListFromPath(String[] aStrPath, boolean isAscending) {
		ArrayList<File> arFileList = new ArrayList<File>();

		try {
			for (int k = 0; k < aStrPath.length; k++) {

				ArrayList<File> arFileListTemp = getFileListArray(aStrPath[k], null, isAscending);

				if (null == arFileListTemp) {
					continue;
				}

				if (arFileListTemp.size() <= 0) {
					continue;
				}

				arFileList.addAll(arFileListTemp);

			}
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return arFileList;
	}

	/**
	 * Lists the immediate subdirectories of one path and sorts them.
	 */
	public ArrayList<File> getDirectoryListArray(String aStrPath, String[] aStrExcludePaths, boolean isAscending) {

		try {
			arTempFileList = new ArrayList<File[]>();
			arSelectedFiles = new ArrayList<File>();

			aStrSelectedFilePaths = null;

			aStrExcludedPaths = null;

			if (null != aStrExcludePaths && 0 < aStrExcludePaths.length) {
				aStrExcludedPaths = aStrExcludePaths.clone();
			}

			File file = null;

			if (null != aStrPath) {
				if (!aStrPath.isEmpty()) {
					file = new File(aStrPath);

					if (!file.exists()) {
						return null;
					}

					if (!file.canRead()) {
						return null;
					}

				} else {
					file = Environment.getExternalStorageDirectory();
				}
			} else {
				file = Environment.getExternalStorageDirectory();
			}

			File[] f = file.listFiles(directoryFilter);

			if (f.length > 0) {
				arTempFileList.add(f);
			}

			if (isAscending) {
				for (int i = 0; i < arTempFileList.size(); i++) {
					for (int j = 0; j < arTempFileList.get(i).length; j++) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}

				// File.compareTo orders by path string, case-sensitive on Android, so "/s/B" sorts
				// before "/s/a".
				Collections.sort(arSelectedFiles);
			}
			else {
				for (int i = arTempFileList.size() - 1; i >= 0; i--) {
					for (int j = arTempFileList.get(i).length - 1; j >= 0; j--) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}

				// Sorting overrides the backward copy above, and reversing gives descending path
				// order.
				Collections.sort(arSelectedFiles);
				Collections.reverse(arSelectedFiles);
			}

			arTempFileList.clear();
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return arSelectedFiles;
	}

	/**
	 * Directory listing whose recursion follows the last argument, which stays on the instance
	 * afterwards.
	 */
	public ArrayList<File> getDirectoryListArray(String aStrPath, String[] aStrExcludePaths, boolean isAscending, boolean isSearchRecursively) {

		try {

			this.isSearchRecursively = isSearchRecursively;

			arTempFileList = new ArrayList<File[]>();
			arSelectedFiles = new ArrayList<File>();

			aStrSelectedFilePaths = null;

			aStrExcludedPaths = null;

			if (null != aStrExcludePaths && 0 < aStrExcludePaths.length) {
				aStrExcludedPaths = aStrExcludePaths.clone();
			}

			File file = null;

			if (null != aStrPath) {
				if (!aStrPath.isEmpty()) {
					file = new File(aStrPath);

					if (!file.exists()) {
						return null;
					}

					if (!file.canRead()) {
						return null;
					}

				} else {
					file = Environment.getExternalStorageDirectory();
				}
			} else {
				file = Environment.getExternalStorageDirectory();
			}

			// Sorting the whole tree by path puts a parent just before its subtree: "/s/A",
			// "/s/A/x", "/s/A1", "/s/B", since '/' sorts before '1'.
			File[] f = file.listFiles(directoryFilterRecursively);

			if (f.length > 0) {
				arTempFileList.add(f);
			}

			if (isAscending) {
				for (int i = 0; i < arTempFileList.size(); i++) {
					for (int j = 0; j < arTempFileList.get(i).length; j++) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}

				Collections.sort(arSelectedFiles);
			}
			else {
				for (int i = arTempFileList.size() - 1; i >= 0; i--) {
					for (int j = arTempFileList.get(i).length - 1; j >= 0; j--) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}

				Collections.sort(arSelectedFiles);
				Collections.reverse(arSelectedFiles);
			}

			arTempFileList.clear();
		} catch (Exception e) {
			// Failures return null without logging.
			return null;
		}

		return arSelectedFiles;
	}

	/**
	 * Immediate subdirectories of each start path, concatenated per path in input order; each
	 * path's block is sorted on its own, not across paths.
	 */
	public String[] getDirectoryListFromPath(String[] aStrPath, String[] aStrExcludePaths, boolean isAscending) {
		try {
			arTempFileListPaths = new ArrayList<String>();

			for (int k = 0; k < aStrPath.length; k++) {

				ArrayList<File> arFileList = getDirectoryListArray(aStrPath[k], aStrExcludePaths, isAscending);

				if (null == arFileList) {
					continue;
				}

				if (arFileList.size() <= 0) {
					continue;
				}

				for (int i = 0; i < arFileList.size(); i++) {
					arTempFileListPaths.add(arFileList.get(i).getPath());
				}

			}

			aStrAllSelectedFilePaths = new String[arTempFileListPaths.size()];

			for (int j = 0; j < arTempFileListPaths.size(); j++) {
				aStrAllSelectedFilePaths[j] = arTempFileListPaths.get(j);
			}
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return aStrAllSelectedFilePaths;
	}

	/**
	 * Same as above without exclusions, returning File objects from a local list.
	 */
	public ArrayList<File> getDirectoryListFromPath(String[] aStrPath, boolean isAscending) {
		ArrayList<File> arFileList = new ArrayList<File>();

		try {
			for (int k = 0; k < aStrPath.length; k++) {

				ArrayList<File> arFileListTemp = getDirectoryListArray(aStrPath[k], null, isAscending);

				if (null == arFileListTemp) {
					continue;
				}

				if (arFileListTemp.size() <= 0) {
					continue;
				}

				arFileList.addAll(arFileListTemp);

			}
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return arFileList;
	}

	/**
	 * One directory level: its subdirectories plus files with a listed extension, sorted together
	 * by path.
	 */
	public ArrayList<File> getFilesInDirListArrayByExtension(String[] aStrFileExtension, String aStrPath, String[] aStrExcludePaths, boolean isAscending) {

		if (null == aStrFileExtension) {
			return null;
		}

		try {
			if (0 == aStrFileExtension.length) {
				return null;
			}

			arTempFileList = new ArrayList<File[]>();
			arSelectedFiles = new ArrayList<File>();

			aStrSelectedFilePaths = null;

			aStrExcludedPaths = null;
			fileExtension = aStrFileExtension.clone();

			if (null != aStrExcludePaths && 0 < aStrExcludePaths.length) {
				aStrExcludedPaths = aStrExcludePaths.clone();
			}

			File file = null;

			if (null != aStrPath) {
				if (!aStrPath.isEmpty()) {
					file = new File(aStrPath);

					if (!file.exists()) {
						return null;
					}

					if (!file.canRead()) {
						return null;
					}

				} else {
					file = Environment.getExternalStorageDirectory();
				}
			} else {
				file = Environment.getExternalStorageDirectory();
			}

			// Because one sort covers both, directories and files are interleaved by name rather
			// than grouped.
			File[] f = file.listFiles(filesInDirFilter);

			if (f.length > 0) {
				arTempFileList.add(f);
			}

			if (isAscending) {
				for (int i = 0; i < arTempFileList.size(); i++) {
					for (int j = 0; j < arTempFileList.get(i).length; j++) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}

				Collections.sort(arSelectedFiles);
			}
			else {
				for (int i = arTempFileList.size() - 1; i >= 0; i--) {
					for (int j = arTempFileList.get(i).length - 1; j >= 0; j--) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}

				Collections.sort(arSelectedFiles);
				Collections.reverse(arSelectedFiles);
			}

			arTempFileList.clear();
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return arSelectedFiles;
	}

	/**
	 * Every entry of one directory level, sorted by path.
	 */
	public ArrayList<File> getFilesInDirListArray(String aStrPath, String[] aStrExcludePaths, boolean isAscending) {


		try {


			arTempFileList = new ArrayList<File[]>();
			arSelectedFiles = new ArrayList<File>();

			aStrSelectedFilePaths = null;

			aStrExcludedPaths = null;
			// Cleared because filesInDirFilterWithoutExtension never reads it.
			fileExtension = null;

			if (null != aStrExcludePaths && 0 < aStrExcludePaths.length) {
				aStrExcludedPaths = aStrExcludePaths.clone();
			}

			File file = null;

			if (null != aStrPath) {
				if (!aStrPath.isEmpty()) {
					file = new File(aStrPath);

					if (!file.exists()) {
						return null;
					}

					if (!file.canRead()) {
						return null;
					}

				} else {
					file = Environment.getExternalStorageDirectory();
				}
			} else {
				file = Environment.getExternalStorageDirectory();
			}

			File[] f = file.listFiles(filesInDirFilterWithoutExtension);

			if (f.length > 0) {
				arTempFileList.add(f);
			}

			if (isAscending) {
				for (int i = 0; i < arTempFileList.size(); i++) {
					for (int j = 0; j < arTempFileList.get(i).length; j++) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}

				Collections.sort(arSelectedFiles);
			}
			else {
				for (int i = arTempFileList.size() - 1; i >= 0; i--) {
					for (int j = arTempFileList.get(i).length - 1; j >= 0; j--) {
						arSelectedFiles.add(arTempFileList.get(i)[j]);
					}
				}

				Collections.sort(arSelectedFiles);
				Collections.reverse(arSelectedFiles);
			}

			arTempFileList.clear();
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return arSelectedFiles;
	}

	/**
	 * Path strings for the one-level extension listing; returns null on failure or when the
	 * directory has no matching entries.
	 */
	public String[] getFilesInDirListByExtension(String[] aStrFileExtension, String aStrPath, String[] aStrExcludePaths, boolean isAscending) {


		try {

			ArrayList<File> arFileList = getFilesInDirListArrayByExtension(aStrFileExtension, aStrPath, aStrExcludePaths, isAscending);

			if (null == arFileList) {
				return null;

			}

			if (arFileList.size() <= 0) {
				return null;

			}

			String[] aStrRetFileList = new String[arFileList.size()];

			for (int i = 0; i < arFileList.size(); i++) {
				aStrRetFileList[i] = arFileList.get(i).getPath();

			}

			return aStrRetFileList;
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

	}

	/**
	 * One-level extension listing for each start path, concatenated in input order; returns an
	 * empty array when nothing matched.
	 */
	public String[] getFilesInDirListByExtension(String[] aStrFileExtension, String[] aStrPath, String[] aStrExcludePaths, boolean isAscending) {


		try {
			arTempFileListPaths = new ArrayList<String>();

			for (int k = 0; k < aStrPath.length; k++) {

				ArrayList<File> arFileList = getFilesInDirListArrayByExtension(aStrFileExtension, aStrPath[k], aStrExcludePaths, isAscending);

				if (null == arFileList) {
					continue;

				}

				if (arFileList.size() <= 0) {
					continue;
				}

				for (int i = 0; i < arFileList.size(); i++) {
					arTempFileListPaths.add(arFileList.get(i).getPath());

				}
			}

			aStrAllSelectedFilePaths = new String[arTempFileListPaths.size()];

			for (int j = 0; j < arTempFileListPaths.size(); j++) {
				aStrAllSelectedFilePaths[j] = arTempFileListPaths.get(j);
			}
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return aStrAllSelectedFilePaths;
	}

	/**
	 * List form of the method above, returning the shared arTempFileListPaths list that the next
	 * multi-path call replaces.
	 */
	public ArrayList<String> getFilesInDirListArrayByExtension(String[] aStrFileExtension, String[] aStrPath, String[] aStrExcludePaths, boolean isAscending) {

		try {

			arTempFileListPaths = new ArrayList<String>();

			for (int k = 0; k < aStrPath.length; k++) {

				ArrayList<File> arFileList = getFilesInDirListArrayByExtension(aStrFileExtension, aStrPath[k], aStrExcludePaths, isAscending);

				if (null == arFileList) {
					continue;
				}

				if (arFileList.size() <= 0) {
					continue;
				}

				for (int i = 0; i < arFileList.size(); i++) {

					arTempFileListPaths.add(arFileList.get(i).getPath());
				}

			}
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return arTempFileListPaths;
	}

	/**
	 * Every entry one level below each start path, as one path array; paths that fail are skipped.
	 */
	public String[] getFilesInDirListFromPath(String[] aStrPath, String[] aStrExcludePaths, boolean isAscending) {

		try {
			arTempFileListPaths = new ArrayList<String>();

			for (int k = 0; k < aStrPath.length; k++) {

				ArrayList<File> arFileList = getFilesInDirListArray(aStrPath[k], aStrExcludePaths, isAscending);

				if (null == arFileList) {
					continue;

				}

				if (arFileList.size() <= 0) {
					continue;
				}

				for (int i = 0; i < arFileList.size(); i++) {
					arTempFileListPaths.add(arFileList.get(i).getPath());

				}

			}

			aStrAllSelectedFilePaths = new String[arTempFileListPaths.size()];

			for (int j = 0; j < arTempFileListPaths.size(); j++) {
				aStrAllSelectedFilePaths[j] = arTempFileListPaths.get(j);
			}
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return aStrAllSelectedFilePaths;
	}

	/**
	 * Same as above with no exclusions, returning File objects gathered in a local list.
	 */
	public ArrayList<File> getFilesInDirListFromPath(String[] aStrPath, boolean isAscending) {
		ArrayList<File> arFileList = new ArrayList<File>();

		try {
			for (int k = 0; k < aStrPath.length; k++) {

				ArrayList<File> arFileListTemp = getFilesInDirListArray(aStrPath[k], null, isAscending);

				if (null == arFileListTemp) {
					continue;
				}

				if (arFileListTemp.size() <= 0) {
					continue;
				}

				arFileList.addAll(arFileListTemp);

			}
		} catch (Exception e) {
			Log.e("Error ", "Ex: " + e.getMessage());
			return null;
		}

		return arFileList;
	}


}
