// Replacement for the Basic4Android runtime's SpinnerWrapper: a Spinner of texts that raises
// <event>_ItemClick(position, value) when the user picks an item, not when the code sets the index.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    /** The items, and the position last shown, so that a selection made by the code raises nothing. */
    private static class Items extends ArrayAdapter<String> implements AdapterView.OnItemSelectedListener {
        final BA ba;
        final String event;
        float textSize = 16;
        int shown = -1;

        Items(BA ba, String event) {
            super(ba.context, android.R.layout.simple_spinner_item);
            this.ba = ba;
            this.event = event;
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView v = (TextView) super.getView(position, convertView, parent);
            v.setTextSize(textSize);
            return v;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == shown)
                return;
            shown = position;
            ba.raiseEvent(parent, event, position, getItem(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    public void Initialize(BA ba, String eventName) {
        Spinner s = new Spinner(ba.context, Spinner.MODE_DROPDOWN);
        Items items = new Items(ba, eventName.toLowerCase(BA.cul) + "_itemclick");
        s.setAdapter(items);
        s.setOnItemSelectedListener(items);
        innerInitialize(ba, eventName, s);
    }

    private Items items() {
        return (Items) getObject().getAdapter();
    }

    public void Add(String item) {
        items().add(item);
        if (items().getCount() == 1)
            items().shown = 0;
    }

    public void AddAll(List list) {
        for (int i = 0; i < list.getSize(); i++)
            Add(String.valueOf(list.Get(i)));
    }

    public int getSize() {
        return items().getCount();
    }

    /** The selected text, "" when there are no items. */
    public String getSelectedItem() {
        int i = getObject().getSelectedItemPosition();
        return i < 0 || i >= getSize() ? "" : items().getItem(i);
    }

    public void setSelectedIndex(int index) {
        if (index < 0 || index >= getSize())
            throw new IndexOutOfBoundsException("Index " + index + ", size " + getSize());
        items().shown = index;
        getObject().setSelection(index);
    }

    public void setTextSize(float size) {
        items().textSize = size;
        items().notifyDataSetChanged();
    }

    public void SetBackgroundImage(Bitmap bitmap) {
        getObject().setBackground(bitmap == null ? null : new BitmapDrawable(getObject().getResources(), bitmap));
    }
}
