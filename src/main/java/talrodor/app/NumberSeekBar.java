package talrodor.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar that draws its progress as a number over the thumb. Its max comes from the layout.
 */
public class NumberSeekBar extends SeekBar {

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int imagePaddingX, imagePaddingY, textPaddingX, textPaddingY;

	public NumberSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextSize(int size) {
		textPaint.setTextSize(size);
		invalidate();
	}

	public void setTextColor(int color) {
		textPaint.setColor(color);
		invalidate();
	}

	public void setMyPadding(int left, int top, int right, int bottom) {
		setPadding(left, top, right, bottom);
	}

	/** Moves the number away from the centre of the thumb's image. */
	public void setImagePadding(int x, int y) {
		imagePaddingX = x;
		imagePaddingY = y;
		invalidate();
	}

	/** Moves the text within the number's place. */
	public void setTextPadding(int x, int y) {
		textPaddingX = x;
		textPaddingY = y;
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The thumb is drawn at its bounds, moved by the left padding less the thumb offset.
		Rect thumb = getThumb().getBounds();
		float x = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX() + imagePaddingX + textPaddingX;
		float y = getPaddingTop() + thumb.exactCenterY() + imagePaddingY + textPaddingY
				- (textPaint.ascent() + textPaint.descent()) / 2;
		canvas.drawText(Integer.toString(getProgress()), x, y, textPaint);
	}
}
