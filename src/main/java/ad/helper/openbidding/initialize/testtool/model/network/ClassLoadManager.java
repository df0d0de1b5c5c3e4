/*
 * Loads a class by name with Class.forName and lists the classes in a package by walking the
 * directories that the context's class loader reports for the package path. Failures are logged
 * and skipped, so callers get null or a shorter array instead of an exception.
 */
package ad.helper.openbidding.initialize.testtool.model.network;

import ad.helper.openbidding.OBHLog;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ClassLoadManager {



    /*Class 가져오기 By string name*/
    public static Class getClass(String className){
        // Stays null when the class cannot be found or loaded; the cause goes only to the log.
        Class calledClass = null;
        try {
            calledClass = Class.forName(className);
        } catch (Exception e) {
            OBHLog.write("","ClassLoadManager getClassList IOException : "+e.getMessage());
        }



        return calledClass;

    }


    /*Package 내 Class List 가져오기*/
    public static Class[] getClasses(Context context, String packageName){

        // Collects classes from every directory found for the package path. On an I/O failure
        // the classes gathered so far are returned, possibly an empty array.
        List<Class> clzList= new ArrayList<Class>();
        try {

            ClassLoader loader = context.getClass().getClassLoader();
            // Package names map to resource paths, so "a.b" becomes "a/b".
            final String classes = packageName.replace('.', '/');
            Enumeration<URL> resources = loader.getResources(classes);
            List<File> dirs = new ArrayList<File>();
            while (resources.hasMoreElements()) {
                URL resource = resources.nextElement();
                // A URL whose file part is not an existing path adds nothing, because findClasses
                // returns an empty list for it.
                dirs.add(new File(resource.getFile()));
            }
            for (File directory : dirs) {
                clzList.addAll(findClasses(directory, packageName));
            }
        } catch (IOException e) {
            OBHLog.write("","ClassLoadManager getClasses IOException : "+e.getMessage());
        }

        return clzList.toArray(new Class[clzList.size()]);

    }


    /*Directory Recursive*/
    private static List<Class> findClasses(File directory, String packageName){
        List<Class> classList = new ArrayList<>();
        if(!directory.exists()){
            return classList;
        }

        File[] files = directory.listFiles();
        for(File file: files){
            if(file.isDirectory()){
                // Subdirectories extend the package name, so directory "c" under "a.b" is searched
                // as "a.b.c".
                classList.addAll(findClasses(file, packageName+"."+file.getName()));
            }else if(file.getName().endsWith(".class")){
                try {
                    // Drops the 6-character ".class" suffix, so "Foo.class" under "a.b" loads as
                    // "a.b.Foo" and "Foo$1.class" loads as "a.b.Foo$1".
                    classList.add(Class.forName(packageName +'.'+ file.getName().substring(0, file.getName().length() - 6)));
                }catch (ClassNotFoundException e){
                    OBHLog.write("","ClassLoadManager findClasses ClassNotFoundException Exception : "+e.getMessage());
                }

            }
        }


        return classList;
    }


}
