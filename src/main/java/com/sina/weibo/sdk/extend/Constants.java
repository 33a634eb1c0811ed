/*
 * Weibo SDK settings: the app key, the redirect URL and a comma-separated list of the permission
 * scopes to request.
 */
package com.sina.weibo.sdk.extend;

/** 
 * 微博开放平台中应用的配置信息
 */
public interface Constants { 

  public static final String APP_KEY      = "YOUR_APP_KEY";  
  public static final String REDIRECT_URL = "http://www.app.example";    
  public static final String SCOPE = 
          "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";    
}
