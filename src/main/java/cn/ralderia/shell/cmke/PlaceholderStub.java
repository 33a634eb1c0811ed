/*
 * Empty final class with only a public no-argument constructor.
 */
package cn.ralderia.shell.cmke;

public final class PlaceholderStub {

    public PlaceholderStub() {
    }
}
