package com.obrelor.barcodescan2pc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Text lines over a pair of streams. Each line read raises <prefix>_NewText(line) on the module, and
 * the end of the input raises <prefix>_Terminated, both on the main thread. Write sends the text
 * encoded with _charset, in call order, from a thread of its own.
 */
public class asyncsteamstext extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obrelor.barcodescan2pc.asyncsteamstext");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        _class_globals();
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _target = null;
public String _eventname = "";
public String _charset = "";
public java.io.OutputStream _out = null;
public java.util.concurrent.ExecutorService _writer = null;
public String  _class_globals() throws Exception{
_target = new Object();
_eventname = "";
_charset = "UTF8";
_out = null;
// One writing thread at most, which ends after a second with nothing to write.
_writer = new java.util.concurrent.ThreadPoolExecutor(0,1,1,java.util.concurrent.TimeUnit.SECONDS,new java.util.concurrent.LinkedBlockingQueue<Runnable>());
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _targetmodule,String _leventname,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in,anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _lout) throws Exception{
innerInitialize(_ba);
_target = _targetmodule;
_eventname = _leventname;
_out = _lout.getObject();
final java.io.InputStream _input = _in.getObject();
new Thread(() -> {
try {
_readlines(_input);
} catch (Exception e) {
throw new RuntimeException(e);
}
}).start();
return "";
}
/**
 * Runs on the reading thread. A line ends with LF; a CR before it is dropped.
 */
public String  _readlines(java.io.InputStream _input) throws Exception{
java.io.ByteArrayOutputStream _line = new java.io.ByteArrayOutputStream();
try {
java.io.InputStream _in = new java.io.BufferedInputStream(_input);
for (int _b = _in.read(); _b != -1; _b = _in.read()) {
if (_b == 10) { 
_newline(_line);
 }else if (_b != 13) { 
_line.write(_b);
 };
}
if (_line.size() > 0) { 
_newline(_line);
 };
} catch (java.io.IOException e) {
ba.setLastException(e);
}
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_target,_eventname+"_Terminated");
return "";
}
public String  _newline(java.io.ByteArrayOutputStream _line) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,_eventname+"_NewText",(Object)(new String(_line.toByteArray(),_charset)));
_line.reset();
return "";
}
public String  _write(String _text) throws Exception{
final byte[] _bytes = _text.getBytes(_charset);
_writer.execute(() -> {
try {
_out.write(_bytes);
_out.flush();
} catch (java.io.IOException e) {
ba.setLastException(e);
}
});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
ba.sharedProcessBA.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
