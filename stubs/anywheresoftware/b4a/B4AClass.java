// Replacement for the Basic4Android runtime's B4AClass: an instance of a class module holds its own BA.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
