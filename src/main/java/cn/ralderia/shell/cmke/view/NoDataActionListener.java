package cn.ralderia.shell.cmke.view;

/** The action of an empty-list view (AppsNoDataView.setListener). */
public interface NoDataActionListener extends ActionListener {
}
