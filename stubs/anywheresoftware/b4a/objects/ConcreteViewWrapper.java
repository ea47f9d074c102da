// Replacement for the Basic4Android runtime's ConcreteViewWrapper: any view.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class ConcreteViewWrapper extends ViewWrapper<View> {
    @Override
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new View(ba.context));
    }
}
