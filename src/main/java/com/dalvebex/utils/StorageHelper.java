/*
 * Wraps file operations under the external storage root. That path, like the mount state and the
 * internal files path, is captured once in the constructor and not refreshed. Names given to the
 * instance methods resolve relative to that root, and replaceWith lets a caller write a side file
 * and swap it in by rename.
 */
package com.dalvebex.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 存储帮助类
 *
 */
public final class StorageHelper {
    private boolean sdCardMounted = false;
    private String externalPath;
    private String internalPath;
    private Context context;

    public StorageHelper(Context context) {
        this.context = context;
        sdCardMounted = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        externalPath = Environment.getExternalStorageDirectory().getPath();
        internalPath = this.context.getFilesDir().getPath();
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    public final File getOrCreateFile(String strFileName) throws IOException {
        // A file that already exists is returned as is; createNewFile's result is ignored, so the
        // caller gets the File whether or not it was created.
        File file = new File(externalPath + "//" + strFileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * Puts a file written beside fileName (e.g. web.txt.tmp) in its place with one rename, only
     * when it holds all length bytes. Otherwise it is deleted, and fileName keeps its old content.
     */
    public final boolean replaceWith(File written, long length, String fileName) {
        // The length check comes first, so a short file is never renamed; a failed rename also
        // falls through to the delete.
        if (written.length() == length && written.renameTo(new File(externalPath + "//" + fileName))) {
            return true;
        }
        written.delete();
        return false;
    }

    public final String getExternalPath() {
        return externalPath;
    }

    public final boolean deleteFile(String strFileName) {
        File file = new File(externalPath + "//" + strFileName);
        // Directories and missing names give false; otherwise the result of delete is returned.
        if (file.exists() && !file.isDirectory()) {
            return file.delete();
        }
        return false;
    }

    public final String readFirstLine(String filename) {
        String line = "";
        FileInputStream fileInputStream;
        BufferedReader bufferedReader = null;
        StringBuffer stringBuffer = new StringBuffer();

        File file = new File(externalPath + "//" + filename);

        try {
            fileInputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(externalPath + "//" + filename), "GB2312"));
            int ch;
            while ((ch = fileInputStream.read()) != -1) {
                stringBuffer.append((char) ch);
            }
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The line comes from the second stream, decoded as GB2312. A file that could not be
        // opened leaves bufferedReader null and returns an empty string, while an empty file gives
        // null from readLine.
        if (bufferedReader != null) {
            try {
                line = bufferedReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
}
