/*
 * A check box that swaps the default box for two drawn 10x10 icons: a green square inside a white
 * outline when selected, a black one when not.
 */
package quanevia.ui.cdv.util;

import quanevia.util.Debugger;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

public class ColorCheckBox extends JCheckBox{
    private Image _selImage, _unselImage;

    public ColorCheckBox(String st){
        super(st);
        Debugger.printDebug(this,14,1,"Constructor() Entering"); 
    }

    public ColorCheckBox(){
        this("");
    }

    public void paint(Graphics g){
        Debugger.printDebug(this,14,1,"paint() Entering"); 

        super.paint(g);
        // Icons are built only on the first paint, while _selImage is still null, because
        // createImage needs a displayable component; later paints reuse the same images.
        if(_selImage == null){
            _selImage = this.createImage(10,10);
            _unselImage = this.createImage(10,10);
            Graphics gcb = _selImage.getGraphics();
            gcb.setColor(Color.white);
            gcb.drawRect(0,0,10,10);
            gcb.setColor(Color.green);
            gcb.fillRect(1,1,8,8);
            gcb = _unselImage.getGraphics();
            gcb.setColor(Color.white);
            gcb.drawRect(0,0,10,10);
            gcb.setColor(Color.black);
            gcb.fillRect(1,1,8,8);
            this.setIcon(new ImageIcon(_unselImage));
            this.setSelectedIcon(new ImageIcon(_selImage));
        }
    }
        
}
