package cl.hvac.heating;

import cl.hvac.base.CfIdt;

public class CmIDT20 {
	public float CmIDT20_input_1;
	public float CmIDT20_input_2;
	public float CmIDT20_input_3;
	public float CmIDT20_input_4;
	public float CmIDT20_input_5;
	public float CmIDT20_input_6;
	public float CmIDT20_input_7;
	public float CmIDT20_input_8;
	public float CmIDT20_input_9;
	public float CmIDT20_input_10;
	public float CmIDT20_input_11;
	public float CmIDT20_input_12;
	public float CmIDT20_input_13;
	public float CmIDT20_input_14;
	public float CmIDT20_input_15;
	public float CmIDT20_input_16;
	public float CmIDT20_input_17;
	public float CmIDT20_input_18;
	public float CmIDT20_input_19;
	public float CmIDT20_input_20;
	
	public float CmIDT20_output_21;
	public float CmIDT20_output_22;
	public float CmIDT20_output_23;
	public float CmIDT20_output_24;
	public float CmIDT20_output_25;
	public float CmIDT20_output_26;
	public float CmIDT20_output_27;
	public float CmIDT20_output_28;
	public float CmIDT20_output_29;
	public float CmIDT20_output_30;
	public float CmIDT20_output_31;
	public float CmIDT20_output_32;
	public float CmIDT20_output_33;
	public float CmIDT20_output_34;
	public float CmIDT20_output_35;
	public float CmIDT20_output_36;
	public float CmIDT20_output_37;
	public float CmIDT20_output_38;
	public float CmIDT20_output_39;
	public float CmIDT20_output_40;
	
	void Execute() {
		idt1.input = CmIDT20_input_1;
		idt1.Execute();
		CmIDT20_output_21 = idt1.output[0];
		
		idt2.input = CmIDT20_input_2;
		idt2.Execute();
		CmIDT20_output_22 = idt2.output[0];
		
		idt3.input = CmIDT20_input_3;
		idt3.Execute();
		CmIDT20_output_23 = idt3.output[0];
		
		idt4.input = CmIDT20_input_4;
		idt4.Execute();
		CmIDT20_output_24 = idt4.output[0];
		
		idt5.input = CmIDT20_input_5;
		idt5.Execute();
		CmIDT20_output_25 = idt5.output[0];
		
		idt6.input = CmIDT20_input_6;
		idt6.Execute();
		CmIDT20_output_26 = idt6.output[0];
		
		idt7.input = CmIDT20_input_7;
		idt7.Execute();
		CmIDT20_output_27 = idt7.output[0];
		
		idt8.input = CmIDT20_input_8;
		idt8.Execute();
		CmIDT20_output_28 = idt8.output[0];
		
		idt9.input = CmIDT20_input_9;
		idt9.Execute();
		CmIDT20_output_29 = idt9.output[0];
		
		idt10.input = CmIDT20_input_10;
		idt10.Execute();
		CmIDT20_output_30 = idt10.output[0];
		
		idt11.input = CmIDT20_input_11;
		idt11.Execute();
		CmIDT20_output_31 = idt11.output[0];
		
		idt12.input = CmIDT20_input_12;
		idt12.Execute();
		CmIDT20_output_32 = idt12.output[0];
		
		idt13.input = CmIDT20_input_13;
		idt13.Execute();
		CmIDT20_output_33 = idt13.output[0];
		
		idt14.input = CmIDT20_input_14;
		idt14.Execute();
		CmIDT20_output_34 = idt14.output[0];
		
		idt15.input = CmIDT20_input_15;
		idt15.Execute();
		CmIDT20_output_35 = idt15.output[0];
		
		idt16.input = CmIDT20_input_16;
		idt16.Execute();
		CmIDT20_output_36 = idt16.output[0];
		
		idt17.input = CmIDT20_input_17;
		idt17.Execute();
		CmIDT20_output_37 = idt17.output[0];
		
		idt18.input = CmIDT20_input_18;
		idt18.Execute();
		CmIDT20_output_38 = idt18.output[0];
		
		idt19.input = CmIDT20_input_19;
		idt19.Execute();
		CmIDT20_output_39 = idt19.output[0];
		
		idt20.input = CmIDT20_input_20;
		idt20.Execute();
		CmIDT20_output_40 = idt20.output[0];
		
	}
	
	/***** DO NOT EDIT BELOW *****/
	public void Start() {
		
	}
	
	protected CfIdt idt1 = new CfIdt();
	protected CfIdt idt2 = new CfIdt();
	protected CfIdt idt3 = new CfIdt();
	protected CfIdt idt4 = new CfIdt();
	protected CfIdt idt5 = new CfIdt();
	protected CfIdt idt6 = new CfIdt();
	protected CfIdt idt7 = new CfIdt();
	protected CfIdt idt8 = new CfIdt();
	protected CfIdt idt9 = new CfIdt();
	protected CfIdt idt10 = new CfIdt();
	protected CfIdt idt11 = new CfIdt();
	protected CfIdt idt12 = new CfIdt();
	protected CfIdt idt13 = new CfIdt();
	protected CfIdt idt14 = new CfIdt();
	protected CfIdt idt15 = new CfIdt();
	protected CfIdt idt16 = new CfIdt();
	protected CfIdt idt17 = new CfIdt();
	protected CfIdt idt18 = new CfIdt();
	protected CfIdt idt19 = new CfIdt();
	protected CfIdt idt20 = new CfIdt();
	
}
