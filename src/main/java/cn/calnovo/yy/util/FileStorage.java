/*
 * Picks an "icon" folder under the app-specific external files directory, or under internal
 * storage when that is unavailable, and names new image files there.
 */
package cn.calnovo.yy.util;

import java.io.File;
import java.util.UUID;

import cn.calnovo.yy.AppContext;

/**
 * Image files in the app's own storage, folder "icon".
 */
public class FileStorage {

    private final File mIconDir;

    public FileStorage() {
        File root = AppContext.getInstance().getExternalFilesDir(null);
        if (root == null) {
            root = AppContext.getInstance().getFilesDir();
        }
        mIconDir = new File(root, "icon");
        mIconDir.mkdirs();
    }

    /**
     * 新的唯一命名 .jpg 文件（尚未写入）
     */
    public File createIconFile() {
        // A random UUID name keeps files from colliding; nothing is written to disk here.
        return new File(mIconDir, UUID.randomUUID().toString() + ".jpg");
    }
}
