package cn.finalteam.rxgalleryfinal.imageloader;

/**
 * Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served by the registry): the image
 * loader the gallery is asked to draw thumbnails with. The stand-in draws them with Glide whatever
 * the type, so no loader needs setting up.
 */
public enum ImageLoaderType {
    FRESCO
}
