package cn.ralderia.shell.cmke.view;

/** The retry action of an empty or failed page (AppsNoDataView.setListener). */
public interface RetryActionListener extends ActionListener {
}
