package com.igaworks.adpopcorn.image;

/**
 * Supplies the downloader an ImageDownloader works for.
 */
public interface DownloaderProvider {
}
