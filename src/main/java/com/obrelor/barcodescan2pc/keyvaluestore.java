package com.obrelor.barcodescan2pc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A store of keys and values kept in one file. Every put writes the whole store, so a value put is
 * there after the process restarts. Values are Java objects (texts, numbers, java.util.List).
 */
public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obrelor.barcodescan2pc.keyvaluestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        _class_globals();
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public java.io.File _file = null;
public java.util.HashMap<String,Object> _map = null;
public String  _class_globals() throws Exception{
_file = null;
_map = new java.util.HashMap<String,Object>();
return "";
}
@SuppressWarnings("unchecked")
public String  _initialize(anywheresoftware.b4a.BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
_file = new java.io.File(_dir,_filename);
if (_file.exists()) {
java.io.ObjectInputStream _in = new java.io.ObjectInputStream(new java.io.FileInputStream(_file));
_map = (java.util.HashMap<String,Object>)(_in.readObject());
_in.close();
 };
return "";
}
public boolean  _containskey(String _key) throws Exception{
return _map.containsKey(_key);
}
/**
 * Null when the key is absent.
 */
public Object  _getobject(String _key) throws Exception{
return _map.get(_key);
}
/**
 * The text form of the value, "" when the key is absent.
 */
public String  _getsimple(String _key) throws Exception{
if (_map.containsKey(_key)) { 
return String.valueOf(_map.get(_key));
 };
return "";
}
public String  _putobject(String _key,Object _value) throws Exception{
_map.put(_key,_value);
java.io.ObjectOutputStream _out = new java.io.ObjectOutputStream(new java.io.FileOutputStream(_file));
_out.writeObject(_map);
_out.close();
return "";
}
public String  _putsimple(String _key,Object _value) throws Exception{
_putobject(_key,String.valueOf(_value));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
ba.sharedProcessBA.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
