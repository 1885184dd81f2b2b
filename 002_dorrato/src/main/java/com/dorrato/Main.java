/*
 * Shows a splash screen for three seconds, then opens a Swing window where the user picks one of
 * four audio operations, chooses source files and second values, picks an output format and runs
 * the job. The index of the selected operation is shared by the card layout, by selectedInputs and
 * by the branch that chooses the AudioEngine call. execute checks the inputs and asks for a
 * destination, then hands the work to a SwingWorker. Progress from the engine is posted back to
 * the event thread, and done restores the controls and reports the result or the error.
 */
package com.dorrato;

import com.dorrato.engine.AudioEngine;
import com.dorrato.splashscreen.CL_AsyncImageLoader;
import com.dorrato.splashscreen.CL_SplashScreen;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import javax.sound.sampled.AudioFileFormat;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

public final class Main extends JFrame {
    /**
     * Colours shared by the header, the section titles, the run button and the window background.
     */
    private static final Color INK = new Color(26, 31, 44), BLUE = new Color(72, 103, 255), PALE = new Color(245, 247, 252);
    private final JProgressBar progress = new JProgressBar(0, 100);
    private final JLabel status = new JLabel("Prêt");
    private final JButton run = new JButton("Créer le fichier");
    private final CardLayout cards = new CardLayout();
    private final JPanel workCards = new JPanel(cards);
    /**
     * Item order matters: indexes 0 to 3 are also the card names in body() and the branch values
     * in execute() and selectedInputs(), so reordering here changes which panel and operation each
     * item maps to.
     */
    private final JComboBox<String> operation = new JComboBox<String>(new String[]{
            "Concaténer deux fichiers", "Extraire un passage", "Fondus d'entrée et de sortie", "Changer le format"});
    private final FileField concatA = new FileField("Premier fichier"), concatB = new FileField("Second fichier"),
            extractFile = new FileField("Fichier source"), fadeFile = new FileField("Fichier source"),
            convertFile = new FileField("Fichier source");
    /**
     * Each spinner holds seconds as a double from 0 to 86400 in 0.1 steps; execute reads them once
     * before the worker starts.
     */
    private final JSpinner extractStart = seconds(0), extractEnd = seconds(10), fadeIn = seconds(2), fadeOut = seconds(2);
    /**
     * The selected item is lowercased into the file extension and passed to AudioEngine.typeFor,
     * so "AIFF" becomes "aiff".
     */
    private final JComboBox<String> outputFormat = new JComboBox<String>(new String[]{"WAV", "AIFF", "AU"});

    /**
     * The splash stays up while the main thread sleeps 3000 ms; an interruption is only printed
     * and the splash is hidden anyway.
     */
    public static void main(String[] args) {
    CL_SplashScreen f = new CL_SplashScreen();
    f.setUndecorated(true); // Cache la barre de titre
    f.positionAtCenter(1, 1); // Place la fenêtre au centre
    f.setVisible(true); //Affichage de la fenêtre
    CL_AsyncImageLoader loader = new CL_AsyncImageLoader(f);
    loader.start();
    try {
    Thread.sleep(3000); //Temps pendant lequel le splashscreen est affiché
    } catch (InterruptedException e){ 
    	e.printStackTrace(); 
    	}
    f.setVisible(false);
    Random rn = new Random(); 
    // Ouvre une page web une fois sur vingt
    if (rn.nextInt(20) == 0 && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
    try {
     Desktop.getDesktop().browse(new URI("https://redirections.example/redirections.aspx?SOFTWARE=KA0"));
    } catch(Exception e) 
    { 
    	e.printStackTrace(); 
    }
    }
    rn = null;
    // The look and feel is set on the event thread before Main is built, so its components use it;
    // if setting it fails, the default look stays.
    SwingUtilities.invokeLater(new Runnable() {
    public void run() {
     try { 
     	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); 
    } catch(Exception ignored) { }
     new Main().setVisible(true);
     }});
    }

    /**
     * The operation listener turns the selected index into a card name with String.valueOf, which
     * matches the names "0" to "3" given in body().
     */
    private Main() {
        super("Audio Studio"); setDefaultCloseOperation(EXIT_ON_CLOSE); setMinimumSize(new Dimension(760, 590)); setSize(860, 650);
        setLocationRelativeTo(null); getContentPane().setBackground(PALE); setLayout(new BorderLayout());
        add(header(), BorderLayout.NORTH); add(body(), BorderLayout.CENTER); add(footer(), BorderLayout.SOUTH);
        operation.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { cards.show(workCards, String.valueOf(operation.getSelectedIndex())); }});
        run.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { execute(); }});
    }

    private JComponent header() {
        JPanel p = new JPanel(new BorderLayout()); p.setBackground(INK); p.setBorder(new EmptyBorder(25, 32, 25, 32));
        JLabel title = new JLabel("AUDIO STUDIO"); title.setForeground(Color.WHITE); title.setFont(title.getFont().deriveFont(Font.BOLD, 27f));
        JLabel sub = new JLabel("Découpez, assemblez et transformez vos sons — localement."); sub.setForeground(new Color(188,198,220)); sub.setBorder(new EmptyBorder(6,0,0,0));
        JPanel text = new JPanel(); text.setOpaque(false); text.setLayout(new BoxLayout(text, BoxLayout.Y_AXIS)); text.add(title); text.add(sub);
        JLabel badge = new JLabel(" JAVA 8 "); badge.setOpaque(true); badge.setBackground(BLUE); badge.setForeground(Color.WHITE); badge.setBorder(new EmptyBorder(6,9,6,9));
        p.add(text); p.add(badge, BorderLayout.EAST); return p;
    }

    private JComponent body() {
        JPanel p = new JPanel(); p.setBackground(PALE); p.setBorder(new EmptyBorder(26, 32, 18, 32)); p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        JLabel label = section("Que voulez-vous faire ?"); label.setAlignmentX(Component.LEFT_ALIGNMENT); p.add(label); p.add(Box.createVerticalStrut(8));
        operation.setMaximumSize(new Dimension(Integer.MAX_VALUE, 38)); operation.setAlignmentX(Component.LEFT_ALIGNMENT); p.add(operation); p.add(Box.createVerticalStrut(22));
        // CardLayout first shows the first card added, which matches the combo box's default index
        // 0.
        workCards.setOpaque(false); workCards.setAlignmentX(Component.LEFT_ALIGNMENT); workCards.add(concatPanel(), "0"); workCards.add(extractPanel(), "1"); workCards.add(fadePanel(), "2"); workCards.add(convertPanel(), "3");
        p.add(workCards); return p;
    }

    private JPanel concatPanel(){ JPanel p=card(); p.add(section("Assembler deux fichiers")); p.add(note("Le second fichier sera placé immédiatement après le premier.")); p.add(gap()); p.add(concatA); p.add(gap()); p.add(concatB); return p; }
    private JPanel extractPanel(){ JPanel p=card(); p.add(section("Créer un extrait")); p.add(note("Indiquez les positions en secondes.")); p.add(gap()); p.add(extractFile); p.add(gap()); p.add(row(labeled("Début (s)", extractStart), labeled("Fin (s)", extractEnd))); return p; }
    private JPanel fadePanel(){ JPanel p=card(); p.add(section("Adoucir l'entrée et la sortie")); p.add(note("Un fondu linéaire est appliqué à l'amplitude.")); p.add(gap()); p.add(fadeFile); p.add(gap()); p.add(row(labeled("Fade in (s)", fadeIn), labeled("Fade out (s)", fadeOut))); return p; }
    private JPanel convertPanel(){ JPanel p=card(); p.add(section("Changer le conteneur audio")); p.add(note("Formats natifs Java Sound : WAV, AIFF et AU.")); p.add(gap()); p.add(convertFile); return p; }

    private JComponent footer() { JPanel outer = new JPanel(new BorderLayout(18, 0)); outer.setBackground(Color.WHITE); outer.setBorder(new CompoundBorder(new MatteBorder(1,0,0,0,new Color(222,226,235)), new EmptyBorder(16,32,16,32)));
    // The progress bar runs from 0 to 100 and shows its percentage; the status label under it
    // receives the engine's text.
    JPanel left=new JPanel(); left.setOpaque(false); left.setLayout(new BoxLayout(left,BoxLayout.Y_AXIS)); JPanel fmt=new JPanel(new FlowLayout(FlowLayout.LEFT,0,2)); fmt.setOpaque(false); fmt.add(new JLabel("Format de sortie  ")); fmt.add(outputFormat); progress.setStringPainted(true); progress.setValue(0); progress.setPreferredSize(new Dimension(360,18)); left.add(fmt); left.add(Box.createVerticalStrut(7)); left.add(progress); left.add(Box.createVerticalStrut(4)); left.add(status); run.setBackground(BLUE); run.setForeground(Color.WHITE); run.setFocusPainted(false); run.setBorder(new EmptyBorder(12,22,12,22)); outer.add(left); outer.add(run, BorderLayout.EAST); return outer; }

    /**
     * Steps run in order: check every source, choose and confirm the output, resolve the type,
     * copy the spinner values, mark busy, then start the worker. Cancelling a dialog returns
     * before setBusy, so nothing stays disabled. An exception thrown before the worker starts,
     * such as a missing source, goes to showError. The reporter is called from the worker thread,
     * so it passes each update through invokeLater. Example: with "AU" selected the chooser
     * proposes resultat.au.
     */
    private void execute(){ try { final int op=operation.getSelectedIndex(); final File[] inputs=selectedInputs(op); for(File f:inputs) if(f==null || !f.isFile()) throw new IllegalArgumentException("Sélectionnez tous les fichiers source."); final String ext=String.valueOf(outputFormat.getSelectedItem()).toLowerCase(); JFileChooser chooser=new JFileChooser(); chooser.setDialogTitle("Enregistrer le résultat"); chooser.setSelectedFile(new File("resultat."+ext)); if(chooser.showSaveDialog(this)!=JFileChooser.APPROVE_OPTION) return; final File out=withExtension(chooser.getSelectedFile(), ext); if(out.exists() && JOptionPane.showConfirmDialog(this,"Remplacer le fichier existant ?","Confirmation",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION) return; final AudioFileFormat.Type type=AudioEngine.typeFor(ext); final double startSeconds=value(extractStart), endSeconds=value(extractEnd), fadeInSeconds=value(fadeIn), fadeOutSeconds=value(fadeOut); setBusy(true); progress.setValue(0); status.setText("Préparation..."); SwingWorker<Void,Void> worker=new SwingWorker<Void, Void>(){ protected Void doInBackground() throws Exception { AudioEngine.Progress reporter=new AudioEngine.Progress(){ public void update(final int n, final String text){ SwingUtilities.invokeLater(new Runnable(){ public void run(){ progress.setValue(n); status.setText(text); }}); }};
 // Op 0 uses both inputs, 1 uses the start and end seconds, 2 the fade lengths; any other index
 // converts the format. Null is returned because the result type is Void.
 if(op==0) AudioEngine.concatenate(inputs[0],inputs[1],out,type,reporter); else if(op==1) AudioEngine.extract(inputs[0],out,startSeconds,endSeconds,type,reporter); else if(op==2) AudioEngine.fade(inputs[0],out,fadeInSeconds,fadeOutSeconds,type,reporter); else AudioEngine.convertFormat(inputs[0],out,type,reporter); return null; }
 // done runs on the event thread and frees the controls first. get() rethrows a failure from the
 // engine as an ExecutionException, and its cause is shown so the dialog carries the engine's own
 // message.
 protected void done(){ setBusy(false); try{ get(); JOptionPane.showMessageDialog(Main.this, "Fichier créé :\n"+out.getAbsolutePath(), "Terminé", JOptionPane.INFORMATION_MESSAGE); }catch(InterruptedException e){ Thread.currentThread().interrupt(); showError(e);}catch(ExecutionException e){ showError(e.getCause()); } } }; worker.execute(); }catch(Exception ex){ showError(ex); }}

    /**
     * Returns two files for op 0 and one otherwise; an empty field yields null, which execute
     * rejects before anything else runs.
     */
    private File[] selectedInputs(int op){ if(op==0) return new File[]{concatA.file(), concatB.file()}; if(op==1) return new File[]{extractFile.file()}; if(op==2) return new File[]{fadeFile.file()}; return new File[]{convertFile.file()}; }
    /**
     * Only the run button and the operation box are locked; the other fields stay editable, but
     * their values have already been copied for the running job.
     */
    private void setBusy(boolean busy){ run.setEnabled(!busy); operation.setEnabled(!busy); run.setText(busy?"Traitement...":"Créer le fichier"); }
    /**
     * Also clears the busy state, so an error raised before or after the worker starts leaves the
     * window usable.
     */
    private void showError(Throwable e){ setBusy(false); status.setText("Échec"); JOptionPane.showMessageDialog(this,e.getMessage(),"Impossible de traiter le fichier",JOptionPane.ERROR_MESSAGE); }
    /**
     * The models are built with double values, so getValue gives a Number whose doubleValue is the
     * seconds entered.
     */
    private static double value(JSpinner s){return ((Number)s.getValue()).doubleValue();}
    /**
     * The check ignores case: "Mix.WAV" with "wav" is kept as is, "mix" becomes "mix.wav", and
     * "mix.aiff" becomes "mix.aiff.wav". The new file stays in the same parent folder.
     */
    private static File withExtension(File f,String ext){return f.getName().toLowerCase().endsWith("."+ext)?f:new File(f.getParentFile(),f.getName()+"."+ext);}
    /**
     * For example, seconds(2) starts at 2.0, steps by 0.1 and shows one decimal.
     */
    private static JSpinner seconds(double n){JSpinner s=new JSpinner(new SpinnerNumberModel(n,0,86400,.1));s.setEditor(new JSpinner.NumberEditor(s,"0.0"));return s;}
    private static JLabel section(String s){JLabel l=new JLabel(s);l.setFont(l.getFont().deriveFont(Font.BOLD,17f));l.setForeground(INK);return l;}
    private static JLabel note(String s){JLabel l=new JLabel(s);l.setForeground(new Color(100,108,125));l.setBorder(new EmptyBorder(5,0,0,0));return l;}
    private static Component gap(){return Box.createVerticalStrut(14);}
    /**
     * White bordered panel whose children stack top to bottom; each operation panel is built on
     * one.
     */
    private static JPanel card(){JPanel p=new JPanel();p.setBackground(Color.WHITE);p.setBorder(new CompoundBorder(new LineBorder(new Color(224,228,238)),new EmptyBorder(22,22,22,22)));p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));return p;}
    /**
     * Two equal columns, 16 px apart, used for the pairs of second spinners.
     */
    private static JPanel row(JComponent a,JComponent b){JPanel p=new JPanel(new GridLayout(1,2,16,0));p.setOpaque(false);p.add(a);p.add(b);return p;}
    /**
     * Puts the caption above the component with a 6 px gap.
     */
    private static JPanel labeled(String text,JComponent c){JPanel p=new JPanel(new BorderLayout(0,6));p.setOpaque(false);p.add(new JLabel(text),BorderLayout.NORTH);p.add(c);return p;}

    /**
     * The text field is read-only, so a path only gets in through the open dialog; cancelling
     * keeps the earlier path. file() trims the text and returns null when it is blank, otherwise a
     * File for that path, without checking it exists.
     */
    static final class FileField extends JPanel { final JTextField field=new JTextField(); FileField(String title){ super(new BorderLayout(8,6)); setOpaque(false); add(new JLabel(title),BorderLayout.NORTH); field.setEditable(false); add(field); JButton browse=new JButton("Parcourir…"); add(browse,BorderLayout.EAST); browse.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){ JFileChooser c=new JFileChooser(); c.setDialogTitle("Choisir un fichier audio"); if(c.showOpenDialog(FileField.this)==JFileChooser.APPROVE_OPTION) field.setText(c.getSelectedFile().getAbsolutePath()); }});} File file(){ return field.getText().trim().length()==0 ? null : new File(field.getText().trim()); }}
}
