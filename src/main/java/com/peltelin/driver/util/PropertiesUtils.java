package com.peltelin.driver.util;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

/**
 *  作用: Properties字符集文件工具类
 */

public final class PropertiesUtils {

    /**
     * 加载文件方法
     *
     * @param path     文件路径
     * @return         properties类
     */
    public static Properties loadProperties(String path) {
        // UTF-8 rather than the ISO-8859-1 that Properties.load(InputStream) assumes, so non-Latin
        // values read back as they were saved by saveProperty.
        return loadPropertiesWithEncoding(path, "utf-8");
    }

    /**
     * 读取文件中的属性值
     *
     * @param path     文件路径
     * @param key      属性key
     * @return         属性值
     */
    public static String getProperty(String path, String key) {
        return getPropertyWithEncoding(path, "utf-8", key);
    }


    /**
     * 按指定编码加载文件，父目录或文件不存在时返回空的properties
     *
     * @param path          文件路径
     * @param encode        文件编码
     * @return              properties类
     */
    @SuppressLint("NewApi")
    public static Properties loadPropertiesWithEncoding(String path, String encode) {
        Properties properties = new Properties();
        Reader reader = null;
        try {
            File f = new File(path);
            // A bare file name is taken in the working directory.
            File parentDirecory = f.getAbsoluteFile().getParentFile();
            if (!parentDirecory.exists()) {
                return properties;
            }

            if (!f.exists()) {
                return properties;
            }
            reader = new InputStreamReader(new FileInputStream(f), encode);
            properties.load(reader);
            reader.close();
        } catch (Exception e) {
            // Any failure, including an unsupported encoding name, is only logged; the caller
            // still gets a Properties object, possibly partly filled.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return properties;
    }

    /**
     * @param path      文件路径
     * @param encode    文件编码
     * @return      封装成map的属性
     */
    public static HashMap<String, String> loadPropertiesMapWithEncoding(String path, String encode) {
        HashMap<String, String> resultMap = new HashMap<String, String>();
        Properties pt = loadPropertiesWithEncoding(path, encode);
        for (Enumeration<?> enumeration = pt.propertyNames(); enumeration.hasMoreElements();) {
            // load only stores String keys and there are no defaults, so this cast holds.
            String key = (String) enumeration.nextElement();
            String value = pt.getProperty(key);
            resultMap.put(key, value);
        }
        return resultMap;
    }

    /**
     * @param path  文件路径
     * @return      封装成map的属性
     */
    public static HashMap<String, String> loadPropertiesMap(String path) {
        return loadPropertiesMapWithEncoding(path, "utf-8");
    }


    /**
     * 保存key
     *
     * @param path      文件路径
     * @param key       保存的key
     * @param value     value
     */
    public static void saveProperty(String path, String key, String value) {
        savePropertyWithEncoding(path, "utf-8", key, value);
    }

    /**
     * 根据路径地址获取
     *
     * @param path      文件路径
     * @param encode    文件编码
     * @param key       属性key
     * @return          属性值
     */
    public static String getPropertyWithEncoding(String path, String encode, String key) {
        // Returns null when the file, its directory or the key is missing.
        Properties pt = loadPropertiesWithEncoding(path, encode);
        return pt.getProperty(key);
    }

    /**
     * 按指定编码保存key
     *
     * @param path      文件路径
     * @param encode    文件编码
     * @param key       保存的key
     * @param value     value
     */
    @SuppressLint("NewApi")
    public static void savePropertyWithEncoding(String path, String encode, String key, String value) {
        Writer fileWriter = null;
        try {
            // Read, modify, then rewrite the whole file: other keys survive, but earlier comments
            // and key order do not. A null key or value makes Properties throw
            // NullPointerException, which is not caught here. A file that does not load is logged
            // and left as it is.
            Properties pt = new Properties();
            if (new File(path).exists()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(path), encode)) {
                    pt.load(reader);
                }
            }
            pt.setProperty(key, value);
            // Truncates the file. A missing parent directory raises FileNotFoundException, which
            // is logged, and nothing is written.
            fileWriter = new OutputStreamWriter(new FileOutputStream(path), encode);
            // An empty comment still makes store write a blank "#" line, followed by a timestamp
            // line.
            pt.store(fileWriter, "");
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
