# Layout 1 of main: name, event, left, top, width, height (dip, or % of the panel), text or image
ImageView1	ImageView1	5%	80	55%	150	button_off.png
ImageView2	ImageView2	65%	80	30%	150	free.png
Button1	botao	5%	240	43%	50	Scan
Button2	Button2	52%	240	43%	50	PC setup
