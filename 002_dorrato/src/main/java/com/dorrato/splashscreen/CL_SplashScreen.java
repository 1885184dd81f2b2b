package com.dorrato.splashscreen;

import com.dorrato.constants.CL_Constants;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Fenêtre d'accueil : l'image de démarrage avec l'intitulé du logiciel par-dessus.
 */
public class CL_SplashScreen extends JFrame {
    private final JLabel label = new JLabel(CL_Constants.SOFTWARE, SwingConstants.CENTER);

    public CL_SplashScreen() {
        label.setFont(CL_Constants.FONT_ARIAL_BOLD_20);
        label.setHorizontalTextPosition(SwingConstants.CENTER); // Texte centré sur l'image
        add(label);
    }

    /** Dimensionne la fenêtre et la place au centre de l'écran */
    public void positionAtCenter(int width, int height) {
        setSize(width, height);
        setLocationRelativeTo(null);
    }

    /** Affiche l'image chargée et recentre la fenêtre à sa taille (sur le thread graphique) */
    public void setImage(Image image) {
        label.setIcon(new ImageIcon(image));
        positionAtCenter(image.getWidth(null), image.getHeight(null));
    }
}
