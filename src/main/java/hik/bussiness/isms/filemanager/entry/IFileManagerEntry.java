package hik.bussiness.isms.filemanager.entry;

import android.app.Activity;

/**
 * 文件管理模块的入口：由提供文件管理的模块实现，其他模块经 HiModuleManager 取得
 */
public interface IFileManagerEntry {

    void enterModule(Activity activity);
}
