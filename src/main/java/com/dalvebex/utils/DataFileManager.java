/*
 * Reads a month's list of TrafficRecord objects from a Java-serialized file and copies bundled
 * assets into the app's files directory. Both file locations in loadMonthRecords are read through
 * openRecordStream, which rejects every class outside a short allow-list. copyAssetsToFiles
 * compares the CLIENT_VERSION preference with the running version name to skip copying, and it
 * stores the current version once its loop finishes.
 */
package com.dalvebex.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.util.List;

/**
 * 数据文件管理
 *
 */
public final class DataFileManager {
    @SuppressWarnings("unchecked")
    public static List<TrafficRecord> loadMonthRecords(String date, Context context) {
        List<TrafficRecord> records = null;
        ObjectInputStream ois = null;
        // date must begin with a four-digit year, one separator and a two-digit month, as in
        // yyyy-MM-dd, which maps to the file yyyyMM.bin.
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String path = Environment.getExternalStorageDirectory().getPath()
                + "/mato/data/" + year + month + ".bin";
        File file = new File(path);
        // The private file of the same name is tried only when the external one is absent; an
        // external file that exists but fails to read is not retried privately.
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                ois = openRecordStream(fis);
                records = (List<TrafficRecord>) ois.readObject();
            } catch (Exception e) {
                // Any failure, such as a missing private file, a rejected class or a failed cast,
                // returns null; the finally block still closes the stream.
                return null;
            } finally {
                try {
                    if (ois != null)
                        ois.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                FileInputStream fis = context.openFileInput(year + month + ".bin");
                ois = openRecordStream(fis);
                records = (List<TrafficRecord>) ois.readObject();
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    if (ois != null)
                        ois.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return records;
    }

    private static ObjectInputStream openRecordStream(InputStream in) throws IOException {
        try {
            // Only TrafficRecord, byte[], String and java.util List types pass resolveClass; any
            // other class in the file makes readObject throw InvalidClassException, which
            // loadMonthRecords turns into null.
            return new ObjectInputStream(in) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    Class<?> c = super.resolveClass(desc);
                    if (c == TrafficRecord.class || c == byte[].class || c == String.class
                            || (List.class.isAssignableFrom(c) && c.getName().startsWith("java.util."))) {
                        return c;
                    }
                    throw new InvalidClassException(desc.getName(), "unexpected class in record file");
                }
            };
        } catch (IOException e) {
            // A corrupt or cut-off header: the caller gets no stream to close, so it is closed here.
            in.close();
            throw e;
        }
    }

    public static void copyAssetsToFiles(Context context) {
        AssetManager am = context.getAssets();
        String[] filenames = null;
        try {
            filenames = am.list("mato");
        } catch (IOException e1) {
            Log.e("FileUtil", e1.getMessage());
        }
        for (int i = 0; i < filenames.length; i++) {
            InputStream is = null;
            OutputStream os = null;
            try {
                is = am.open("mato/" + filenames[i]);
                File dir = new File("/data/data/"
                        + context.getPackageName()
                        + "/files");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File desFile = new File("/data/data/"
                        + context.getPackageName()
                        + "/files/" + filenames[i]);
                // A missing target is created and filled. An existing one is overwritten only if
                // the stored CLIENT_VERSION differs from the app version name. On a match the
                // method returns at once, leaving later assets unvisited and the version
                // unwritten.
                if (!desFile.exists()) {
                    desFile.createNewFile();
                } else {
                    String versionInfo = PreferenceStore.getString2(
                            "CLIENT_VERSION", context);
                    String currentInfo = MobileOS.getAppVersionName(context);
                    if (versionInfo.equals(currentInfo)) {
                        return;
                    }
                }
                os = new FileOutputStream(desFile);
                copyStream(is, os);
                is.close();
                os.flush();
                os.close();
            } catch (Exception e) {
                // A failing asset is only logged, and the loop continues with the next name; the
                // finally block closes whichever streams were opened.
                Log.e("FileUtil", "" + e);
            } finally {
                try {
                    if (is != null)
                        is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (os != null)
                        os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Storing the version after the loop lets later calls skip existing files until the app
        // version name changes.
        String currentInfo = MobileOS.getAppVersionName(context);
        PreferenceStore.putString("CLIENT_VERSION", currentInfo, context);
    }

    private static void copyStream(InputStream is, OutputStream os)
            throws IOException {
        // Copies in 1 KB chunks until read returns -1; both streams stay open for the caller to
        // close.
        byte[] buf = new byte[1024];
        while (true) {
            int i = is.read(buf);
            if (i == -1) {
                break;
            }
            os.write(buf, 0, i);
        }
    }
}
