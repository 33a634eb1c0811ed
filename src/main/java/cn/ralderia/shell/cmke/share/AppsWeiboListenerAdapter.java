package cn.ralderia.shell.cmke.share;

/**
 * Empty engine listener: subclasses override only the results they handle.
 */
public class AppsWeiboListenerAdapter implements AppsWeiboEngine.AppsWeiboEngineListener {

	public void oauthDidAuthorizeSuccess(Object values) {}

	public void oauthDidStillAuthorizeSuccess() {}

	public void oauthDidAuthorizeCancel() {}

	public void oauthDidAuthorizeError(Object... errors) {}

	public void oauthDidNotAuthorize() {}

	public void uCanShareHere() {}

	public void uShareSuccess() {}

	public void uShareFail() {}
}
