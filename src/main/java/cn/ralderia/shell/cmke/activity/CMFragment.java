/*
 * An empty Fragment subclass that adds no members of its own.
 */
package cn.ralderia.shell.cmke.activity;

import android.support.v4.app.Fragment;

public class CMFragment extends Fragment{
}
