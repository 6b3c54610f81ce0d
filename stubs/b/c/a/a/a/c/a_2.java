/*
 * Stand-in for one spinner style of the loading-spinner library: three dots.
 */
package b.c.a.a.a.c;

import b.c.a.a.a.b.d;

public class a_2 extends d {
    public a_2() {
        super(3);
    }
}
