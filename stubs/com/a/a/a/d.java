// Stand-in for a dialog class of an outside library known only by its shrunk name: the app keeps a
// field of this type (CMSessionRegisterStep2Activity.dialog) and never calls it.
package com.a.a.a;

public class d {
}
