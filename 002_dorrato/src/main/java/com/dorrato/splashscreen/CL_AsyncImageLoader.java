/*
 * Reads splash.png, found beside this class, on its own thread, then queues setImage on the Swing
 * event thread, which sets the icon and resizes and recentres the window to the image.
 */
package com.dorrato.splashscreen;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

/**
 * Charge l'image de démarrage hors du thread graphique, puis la transmet à la fenêtre d'accueil.
 */
public class CL_AsyncImageLoader extends Thread {
    private final CL_SplashScreen splash;

    public CL_AsyncImageLoader(CL_SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        try {
            final BufferedImage image = ImageIO.read(CL_AsyncImageLoader.class.getResource("splash.png"));
            // Swing components are changed on the event thread, so the image is handed over
            // through invokeLater.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    splash.setImage(image);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
