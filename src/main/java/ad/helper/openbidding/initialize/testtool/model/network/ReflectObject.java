/*
 * Wraps one object created by reflection and one of its methods. The order is: construct with a
 * class name (and parameter types), call setInstanceParam with argument values if no instance was
 * made yet, then setMethod, then run. Each step logs its exceptions instead of throwing, so after
 * a failed step the later ones do nothing or log again.
 */
package ad.helper.openbidding.initialize.testtool.model.network;

import ad.helper.openbidding.OBHLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectObject {
    private Object calledObj = null;
    private Method calledMethod = null;
    private Constructor constructor = null;

    /**
     * Needs a public no-argument constructor, and the instance is created at once.
     */
    public ReflectObject(String calledClass) {
        try {
            Class cls = Class.forName(calledClass);
            constructor = cls.getConstructor();
            calledObj = constructor.newInstance();
        } catch (Exception e) {
            OBHLog.write("", "OBH call instance ReflectObject Exception : " + e.getMessage());
        }
    }

    public ReflectObject(String calledClass, Class<?>... param){

        try {
            Class cls = Class.forName(calledClass);
            constructor = cls.getDeclaredConstructor(param);

            // When no types are given, Java passes an empty array rather than null, so the
            // instance is made here only when null is passed explicitly; otherwise
            // setInstanceParam creates it.
            if(param == null){
                calledObj = constructor.newInstance();
            }
        } catch (Exception e) {
            OBHLog.write("", "OBH call instance ReflectObject Exception : " + e.getMessage());
        }
    }

    /*메써드 가져오기*/
    public void setMethod(String calledMethod, Class<?>... param) {
        try {
            if(calledObj != null) {
                Class cls = calledObj.getClass();
                this.calledMethod = cls.getMethod(calledMethod, param);
            }

        } catch (Exception e) {
            OBHLog.write("", "OBH call getMethod Exception : " + e.getMessage());
        }
    }

    /*파라미터로 Instance 생성*/
    public void setInstanceParam(Object... param){

        try{
            // setAccessible allows a non-public declared constructor to be called; a null
            // constructor from a failed lookup ends in a logged exception.
            constructor.setAccessible(true);
            calledObj = constructor.newInstance(param);
            constructor.setAccessible(false);
        }catch(Exception e){
            OBHLog.write("", "OBH call instance set param ReflectObject Exception : " + e.getMessage());
        }
    }

    /*Instance 바인딩 객체가져오기*/
    public Object getCalledObj() {
        return calledObj;
    }

    /*메써드 동작*/
    public void run(Object... param){
        try {
            if(calledMethod != null) {
                calledMethod.invoke(calledObj, param);
            }

        } catch (Exception e) {
            OBHLog.write("", "OBH call executeMethod Exception : " + e.getMessage());
        }
    }


}
