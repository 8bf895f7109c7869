/*
 * Replaces ARouter's class lookup under Robolectric. The package is turned into a resource path,
 * and for each directory the class loader finds, the class names directly inside it are returned.
 */
package com.dalmelia.ajid.smaos;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric runs no dex file, where ARouter looks for its route classes: they are listed from
 * the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowArouterClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        Enumeration<URL> dirs = ShadowArouterClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL u = dirs.nextElement();
            // Only directories on disk are listed; a package found inside a jar contributes
            // nothing.
            if (!"file".equals(u.getProtocol())) continue;
            // The listing is not recursive, so subpackages are not included. Cutting the six
            // characters of ".class" turns "Foo.class" into "pkg.Foo", and nested classes such as
            // "Foo$1" are included as well.
            for (String f : new File(u.toURI()).list())
                if (f.endsWith(".class")) names.add(packageName + "." + f.substring(0, f.length() - 6));
        }
        return names;
    }
}
