package tasks;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;
import clipboard.PluginRegistry;
import com.zalrara.modulesystem.workman.WorkMan;

/** Reads the installed packages into PluginRegistry, where the plugin theme loader looks for theme apps. */
public final class PrefetchTask implements WorkMan.WorkSubmitCallback {
    @Override
    public void done(Object result) {
        List<PackageInfo> installed = AppContextHolder.getInstance().getContext().getPackageManager().getInstalledPackages(0);
        ArrayList<String> names = new ArrayList<>();
        for (PackageInfo info : installed) {
            names.add(info.packageName);
        }
        PluginRegistry.getInstance().setPackageNames(names);
    }
}
