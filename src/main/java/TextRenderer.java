import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws text out of a bitmap font. The font image is one row of equal cells for the characters
 * ' ' to '~', so a cell is a 95th of the image width and the whole image height.
 */
final class TextRenderer {
	Graphics graphics;
	Image font;
	int cellWidth,cellHeight;

public final void setFont(Image image)
{
	font=image;
	// There are 95 cells, ' ' to '~'. A 570-pixel-wide image has 6-pixel cells.
	cellWidth=image.getWidth()/95;
	cellHeight=image.getHeight();
}
/**
 * Anchors are TOP with LEFT, RIGHT or HCENTER. A space, or a character outside the font, leaves
 * its cell blank.
 */
public final void drawString(String text, int x, int y, int anchor)
{
	int width=text.length()*cellWidth;
	if((anchor&Graphics.RIGHT)!=0){
		x-=width;
	}else if((anchor&Graphics.HCENTER)!=0){
		// Four 6-pixel characters start 12 pixels left of x.
		x-=width/2;
	}
	for(int i=0;i<text.length();i++){
		int cell=text.charAt(i)-' ';
		// Cell 0, the space, is never drawn, but width still counts every character.
		if(cell>0&&cell<95){
			graphics.drawRegion(font, cell*cellWidth, 0, cellWidth, cellHeight, Sprite.TRANS_NONE, x+i*cellWidth, y, Graphics.TOP | Graphics.LEFT);
		}
	}
}
}
