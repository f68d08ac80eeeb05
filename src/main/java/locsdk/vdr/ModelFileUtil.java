/*
 * Builds paths for four model files under a VDRSDK folder in the app's files directory, and copies
 * a flat asset folder into a target directory. initBaseDir must run first, because until it sets
 * baseDir every path is relative; for example, getDnnModelPath gives VDRSDK/tcn_dnn_v1.model.
 */
package locsdk.vdr;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 模型文件工具类
 */
public class ModelFileUtil {

    public static String baseDir = "";

    public static String getDnnModelPath() {
        return getModelDir() + "tcn_dnn_v1.model";
    }

    public static String getXgbModelPath() {
        return getModelDir() + "tcn_xgb_v1.model";
    }

    public static String getElevatedRoadModelPath() {
        return getModelDir() + "elevated_road_detection.model";
    }

    public static String getTrainModelPath() {
        return getModelDir() + "train_model4.model";
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    public static void copyAssetDir(Context context, String assetDirPath, String targetDirPath) {
        try {
            AssetManager assetManager = context.getAssets();
            String[] files = assetManager.list(assetDirPath);
            if (files == null || files.length <= 0) {
                return;
            }
            File dir = new File(targetDirPath);
            dir.mkdirs();

            byte[] buffer = new byte[1024];
            // Only the folder's direct entries are copied, and each one overwrites any file of the
            // same name. The try sits outside the loop, so an exception on one entry skips every
            // later entry and is not reported.
            for (String file : files) {
                if (TextUtils.isEmpty(file)) {
                    continue;
                }
                File srcFile = new File(assetDirPath, file);
                File targetFile = new File(targetDirPath, file);

                try (InputStream in = context.getAssets().open(srcFile.getPath());
                     OutputStream out = new FileOutputStream(targetFile)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                }
            }

        } catch (Exception e) {
        }
    }

    public static void initBaseDir(Context context) {
        File file = context.getFilesDir();
        if (file != null) {
            // With a files directory of <files>, baseDir becomes <files>/ and the model folder
            // becomes <files>/VDRSDK/. If getFilesDir returns null, baseDir keeps its previous
            // value.
            baseDir = file.getAbsolutePath() + File.separator;
            File dir = new File(getModelDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    public static String getModelDir() {
        return baseDir + "VDRSDK" + File.separator;
    }

    public static void ensureDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
