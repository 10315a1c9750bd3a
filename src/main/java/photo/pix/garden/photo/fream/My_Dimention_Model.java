/*
 * Plain holder for one frame's two text entries. Each entry has a name, text size, colour string,
 * x and y position, font and angle. A single font style is shared by both entries, and the frame
 * number is kept in no_frame.
 */
package photo.pix.garden.photo.fream;

public class My_Dimention_Model {

	public int no_frame;
	public String name1;
	public int textsize1;
	public String color1, font1, name2;
	public int x1,y1;
	public int x2,y2;
	public int textsize2;
	public String color2;
	public String font2;
	String fontstyle;
	int angle,angle2;

	/**
	 * Arguments come in entry order, with the first entry's values and then the second's, the
	 * angle following each font, and fontstyle last. The values are only stored, never checked.
	 */
	public My_Dimention_Model(int no_frame,
							  String name1,
							  int textsize1,
							  String color1,
							  int x1,int y1,
							  String font1,
							  int angle,
							  String name2,
							  int textsize2,
							  String color2,
							  int x2,int y2,
							  String font2,int angle2,
							  String fontstyle
			)
	{
		this.no_frame = no_frame;

		this.name1 = name1;
		this.textsize1 = textsize1;
		this.color1 = color1;
		this.x1 = x1;
		this.y1 = y1;
		this.font1 = font1;
		this.angle = angle;

		this.name2 = name2;
		this.angle2 = angle2;
		this.textsize2 = textsize2;
		this.color2 = color2;
		this.x2 = x2;
		this.y2 = y2;
		this.font2 = font2;

		this.fontstyle = fontstyle;

	}
}
