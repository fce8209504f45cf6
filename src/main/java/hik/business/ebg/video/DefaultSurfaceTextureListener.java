/*
 * A TextureView.SurfaceTextureListener whose callbacks do nothing, so subclasses override only
 * what they need; returning false from onSurfaceTextureDestroyed leaves releasing the
 * SurfaceTexture to the listener.
 */
package hik.business.ebg.video;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class DefaultSurfaceTextureListener implements TextureView.SurfaceTextureListener {
  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {

  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    return false;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

  }
}
