// Stands in for wheelview 4.x: listener.OnItemSelectedListener under its obfuscated name "c.b_2";
// a(index) = onItemSelected(index).
package com.contrarywind.c;

public interface b_2 {
    void a(int index);
}
