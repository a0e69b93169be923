/*
 * Shows the jabatan pay form: five text fields above a table of rows, with Simpan, Ubah and Hapus
 * buttons wired to GajiController. Each button is given its action followed by tampilTabel, and a
 * click on a table row goes to pilihTabel. The getters expose the fields and table to the
 * controller, which receives this frame in the constructor.
 */
package org.velrefen.view;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.velrefen.controller.GajiController;

public class FormGaji extends JFrame {
    private final JTextField txtIdJab = new JTextField(15);
    private final JTextField txtNama = new JTextField();
    private final JTextField txtGaji = new JTextField();
    private final JTextField txtTunjangan = new JTextField();
    private final JTextField txtBonus = new JTextField();
    private final JTable tabelGaji = Tampilan.tabel("ID Jabatan", "Jabatan", "Gaji Pokok",
            "Tunjangan Intensif", "Bonus");
    GajiController controller;

    public FormGaji() {
        super("Data Gaji");
        // Must come before the buttons: the method references below are bound to this controller
        // when evaluated, and a null receiver would throw right there.
        controller = new GajiController(this);
        JPanel tombol = new JPanel();
        Tampilan.tombol(tombol, "Simpan", controller::insert, controller::tampilTabel);
        Tampilan.tombol(tombol, "Ubah", controller::update, controller::tampilTabel);
        Tampilan.tombol(tombol, "Hapus", controller::delete, controller::tampilTabel);
        // Uses a click count of 1, where the search dialog passes 2.
        Tampilan.klik(tabelGaji, 1, controller::pilihTabel);
        setContentPane(Tampilan.susun(Tampilan.isian("ID Jabatan", txtIdJab, "Jabatan", txtNama,
                "Gaji Pokok", txtGaji, "Tunjangan Intensif", txtTunjangan, "Bonus", txtBonus),
                tabelGaji, tombol));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(650, 450);
        // Fills the table once, after the content pane is in place.
        controller.tampilTabel();
    }

    public JTextField getTxtIdJab() {
        return txtIdJab;
    }

    public JTextField getTxtNama() {
        return txtNama;
    }

    public JTextField getTxtGaji() {
        return txtGaji;
    }

    public JTextField getTxtTunjangan() {
        return txtTunjangan;
    }

    public JTextField getTxtBonus() {
        return txtBonus;
    }

    public JTable getTabelGaji() {
        return tabelGaji;
    }
}
