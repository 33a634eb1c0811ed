package apps.base.third.photoalbum;

import com.c.a.b.d_2;
import com.c.a.b.e_2;

public final class ImageConfig
{
  /**
   * Same instance MyApplication configures. displayOptions is built once, when the class loads.
   */
  public static com.c.a.b.f imageLoader = com.c.a.b.f.a();
  public static d_2 displayOptions = new e_2()
    .a().b().c().a(new com.c.a.b.c.d())
    .d().e().a(com.c.a.b.a.e.EXACTLY_STRETCHED)
    .f();
}
