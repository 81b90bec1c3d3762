package app.booster.core;

import android.os.Build;
import android.util.Log;

import com.app.booster.utils.StorageUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FileUtils3 {
    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = false;
    private static final int BUFFER_SIZE = 32 * 1024;

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            Log.w(TAG, StringDecoder.decode(""), e);
        }
    }

    public static byte[] computeFileHash(File file) throws IOException {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] buf = new byte[4096];
            int len;
            while ((len = fis.read(buf)) != -1) {
                md.update(buf, 0, len);
            }
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(StringDecoder.decode(""));
        } finally {
            closeQuietly(fis);
        }
    }

    public static File getOrCreateDir(String dirPath) {
        if(StorageUtils.isExternalMounted()) {
            File file = new File(dirPath);
            if(!file.exists()) {
                file.mkdirs();
            }
            return file;
        }
        return null;
    }

    public static void deleteRecursively(File file) {
        if(file == null) {
            return;
        }
        if(!file.exists()) {
            return;
        }
        if(file.isFile()) {
            file.delete();
            return;
        }

        List<File> list = new ArrayList<>();
        Stack<File> stack = new Stack<>();
        stack.push(file);
        while(!stack.isEmpty()) {
            File top = stack.peek();
            if(list.contains(top)) {
                top.delete();
                stack.pop();
                list.remove(top);
                continue;
            }

            if(top.isFile()) {
                top.delete();
                stack.pop();
                continue;
            }

            if(top.isDirectory()) {
                File[] files = top.listFiles();
                if (files != null && files.length != 0) {
                    for(int i=0; i<files.length; i++) {
                        if(files[i].isDirectory()) {
                            stack.push(files[i]);
                        } else {
                            files[i].delete();
                        }
                    }
                }
                if(top == stack.peek()) {
                    top.delete();
                    stack.pop();
                } else {
                    list.add(top);
                }

                continue;
            }

            top.delete();
            stack.pop();

        }
    }

    public static void deleteFileAt(String path, String name) {
        File file = new File(path, name);
        deleteRecursively(file);
    }

    public static String formatStoragePath(String path) {
        if(path == null) {
            return null;
        }
        if("".equals(path)) {
            return path;
        }

        String formatted = path;
        if(StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER)
            && formatted.startsWith(StringDecoder.decode(""))) {
            formatted = StringDecoder.decode("") + formatted.substring(19);
        }
        formatted = formatted.replace(StringDecoder.decode(""), StringDecoder.decode(""));

        return StringDecoder.decode("") + formatted + StringDecoder.decode("");
    }

    public static File getOrCreateFile(String directory, String filename) {
        getOrCreateDir(directory);
        return new File(directory, filename);
    }

    public static String readFileToString(String filePath) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            return readStreamUtf8(fis);
        } catch (FileNotFoundException e) {
            Log.w(TAG, StringDecoder.decode(""), e);
            return null;
        } catch (IOException e) {
            Log.w(TAG, StringDecoder.decode(""), e);
            return null;
        } finally {
            closeQuietly(fis);
        }
    }

    public static String readStreamToString(InputStream stream) {
        if(stream == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            if((e instanceof SocketException)
                || (e instanceof SocketTimeoutException)
                || (e instanceof UnknownHostException)) {
                return null;
            }
            return null;
        }
    }

    public static String readStreamUtf8(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode("")));
        StringBuilder builder = new StringBuilder();
        String line;
        boolean first = true;
        while((line = reader.readLine()) != null) {
            if(!first) {
                builder.append('\n');
            } else {
                first = false;
            }
            builder.append(line);
        }

        return builder.toString();
    }

    public static String replaceExtension(String fileName, String type) {
        int index = fileName.lastIndexOf('.');
        if(index <= 0) {
            return null;
        }

        return fileName.substring(0, index + 1) + type;
    }

    public static void copyStreamToFile(InputStream stream, File outFile) throws IOException {
        File outDir = outFile.getParentFile();
        if(!outDir.exists()) {
            outDir.mkdirs();
        }

        FileOutputStream output = null;
        try {
            output = new FileOutputStream(outFile);
            byte[] buf = new byte[BUFFER_SIZE];
            int len;
            while((len = stream.read(buf)) != -1) {
                output.write(buf, 0, len);
            }
            output.flush();
        } finally {
            closeQuietly(output);
            closeQuietly(stream);
        }
    }
}
