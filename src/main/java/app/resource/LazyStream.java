package app.resource;

import android.content.Context;

import java.io.InputStream;

/**
 * 懒加载的InputSream
 */
@Deprecated
public abstract class LazyStream {

  public InputStream stream;
  public final Context context;

  /**
   * 构造LazyStream对象。
   *
   * @param context context
   */
  public LazyStream(Context context) {
    this.context = context;
  }

  /** 关闭LazyStream对象。 */
  public final void close() {
    resourceimpl.StreamUtils.close(stream);
  }

  /**
   * 返回Input Stream。
   *
   * @return 返回Input Stream。
   */
  public InputStream getStream() {
    // Opens the stream on the first call and reuses it afterwards. If openStream returns null, the
    // next call tries again.
    if (stream == null) {
      stream = openStream(context);
    }
    return stream;
  }

  /**
   * 返回输入流
   *
   * @param context context
   * @return 返回输入流。
   */
  public abstract InputStream openStream(Context context);
}
