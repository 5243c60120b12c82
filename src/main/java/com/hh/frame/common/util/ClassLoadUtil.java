/*
 * Helpers for loading classes and classpath resources at run time. loadJars builds a child
 * URLClassLoader for a set of jars, and getInstance creates objects through a chosen loader.
 * loadJar injects a jar into the thread's context loader, while loadJar2Object loads and
 * instantiates a class from a short-lived loader. The rest read text or bytes from class-relative
 * resources, find the directories behind a class's location, or count how many classpath entries
 * hold a given resource.
 */
package com.hh.frame.common.util;

import com.hh.frame.lg.Lg;
import com.hh.frame.parser.ParserUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.io.IOUtils;

public class ClassLoadUtil {


    public static URLClassLoader loadJars(Class<?> loadRefClass,File... jars) throws Exception {
        List<URL> list = new ArrayList<>();
        for(File file:jars){
            list.add(file.toURI().toURL());
        }
        URL[] urls = list.toArray(new URL[0]);
        // The parent is loadRefClass's loader, so normal parent-first delegation resolves shared
        // classes from there before these jars; the caller owns the returned loader and must close
        // it.
        return new URLClassLoader(urls, loadRefClass.getClassLoader());
    }

    public static URLClassLoader loadJars(Class<?> loadRefClass,List<File> jarList) throws Exception {
        File[] jars = jarList.toArray(new File[jarList.size()]);
        return loadJars(loadRefClass, jars);
    }

    public static Object getInstance(URLClassLoader loader,String clazz) throws Exception {
        if(loader == null){
            // With no loader, Class.forName resolves through ClassLoadUtil's own loader; either
            // branch needs a no-argument constructor.
            return Class.forName(clazz).getDeclaredConstructor().newInstance();
        }else{
            return Class.forName(clazz,true,loader).getDeclaredConstructor().newInstance();
        }

    }


    public synchronized static void loadJar(File jarFile) throws Exception{
        Method method = URLClassLoader.class.getDeclaredMethod("addURL",URL.class);
        URLClassLoader classLoader = null;
        boolean accessible = method.isAccessible();
        try{
            method.setAccessible(true);
            // The cast requires the context class loader to be a URLClassLoader; any other loader
            // type throws ClassCastException before addURL is called.
            classLoader = (URLClassLoader) Thread.currentThread().getContextClassLoader();
            method.invoke(classLoader,jarFile.toURI().toURL());
        }finally {
            // Restores the original accessibility flag even when the invoke fails.
            method.setAccessible(accessible);
        }
    }

    public synchronized static Object loadJar2Object(File jarFile,String className) throws Exception{
        URLClassLoader classLoader = null;
        JarFile jf = null;
        try{
            URL[] jarUrls = new URL[]{new URL("file:" + jarFile.getAbsolutePath())};
            classLoader = new URLClassLoader(jarUrls, Thread.currentThread().getContextClassLoader());
            jf = new JarFile(jarFile);
            for(Enumeration<JarEntry> e = jf.entries(); e.hasMoreElements();){
                JarEntry je = e.nextElement();
                String name = je.getName();
                if (name.endsWith(".class")) {
                     // Turns an entry name such as "com/a/B.class" into "com.a.B"; nested classes
                     // such as "B$1" are loaded too.
                     name = name.substring(0, name.lastIndexOf(".class"));
                     name = name.replaceAll("/", ".");
                     if(name.equals(className)){
                         continue;
                     }
                     // Every other class in the jar is loaded first, so those classes are already
                     // defined before the finally block closes the loader.
                     classLoader.loadClass(name);
                }

            }
            return classLoader.loadClass(className).newInstance();

        }finally {
            if(classLoader!=null){
                classLoader.close();
            }
            if(jf!=null){
                jf.close();
            }
        }

    }




    public static String loadTextRes(Class<?> clazz,String resName) throws IOException {
        InputStreamReader isReader = null;
        try {
            // Resource names are relative to clazz's package unless they start with "/"; a missing
            // resource gives a null stream, and InputStreamReader then throws
            // NullPointerException.
            isReader = new InputStreamReader(clazz.getResourceAsStream(resName), "UTF-8");
            return IOUtils.toString(isReader);
        } finally {
            IOUtils.closeQuietly(isReader);
        }
    }

    public static List<String> loadTextRes2Lines(Class<?> clazz,String resName) throws IOException {
        String text = loadTextRes(clazz, resName);
        return ParserUtil.toLines(text);
    }

    public static byte[] load2Bytes(Class<?> clazz,String resName) throws IOException {
        InputStream is = null;
        try{
            is = clazz.getResourceAsStream(resName);
            return IOUtils.toByteArray(is);
        }finally {
            IOUtils.closeQuietly(is);
        }
    }




    public static File getWebAppDir(Class<?> c) throws URISyntaxException {
        File classOrLibDir = getPkgBaseDir(c);
        File webInfoFile = classOrLibDir.getParentFile();
        // Goes two levels up from the class root, for example from webapp/WEB-INF/classes through
        // WEB-INF to webapp.
        return webInfoFile.getParentFile();
    }

    public static File getPkgBaseDir(Class<?> c) throws URISyntaxException {
        // The empty name resolves to the first root directory the loader finds for the default
        // package, not necessarily the entry that holds c.
        return new File(c.getClassLoader().getResource("").toURI());
    }

    public static String getClassDir(Class<?> c) throws URISyntaxException {
        // An empty name on the Class resolves to the directory of c's own package rather than the
        // classpath root.
        File file = new File(c.getResource("").toURI());
        return file.getAbsolutePath();
    }
    public static File getClassDirFile(Class<?> c) throws URISyntaxException {
        return new File(c.getResource("").toURI());
    }


    public static int countResInPkg(String pkgPath,String resName) throws Exception {
        long p = Lg.p();
        try{
            int count = 0;
            ClassLoader classLoader = ClassLoadUtil.class.getClassLoader();
            // getResources returns one URL per classpath entry containing the path, so the same
            // resource packaged in two jars counts as 2.
            Enumeration<URL> resources = classLoader.getResources(pkgPath + "/" + resName);
            while(resources.hasMoreElements()){
                resources.nextElement();
                count++;
            }
            return count;
        }finally {
            Lg.perf(ClassLoadUtil.class,p,"countResInPkg");
        }


    }
}
