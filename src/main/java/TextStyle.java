/**
 * Style of the text that MenuCanvas.drawLines draws. normal, the only one, draws in
 * RockBola.normalFont.
 */
final class TextStyle {
	/**
	 * The single instance. drawLines takes it but does not read it.
	 */
	static final TextStyle normal=new TextStyle();
}
