/*
 * Computes an economizer output percentage from temperature and humidity deviations, each a
 * three-sample moving average of the input minus getOffset. The averages latch heating/cooling and
 * humidify/dehumidify requests with a hysteresis band. The enthalpy comparison picks direct or
 * reverse action, and each deviation is mapped linearly over EcoRange onto 0 to 100 - minimum.
 * With systemType 1 humidity is included, and the request, action and cost priority choose the
 * larger or smaller of the two outputs; otherwise the temperature output is used alone.
 */
package cl.hvac.base;

	/**
	 * Economy Changeover
	 *
	 */
	public class CfEconomy extends ControlFunction
	{
	   private final static boolean T_COOL = false;
	   private final static boolean T_HEAT = true;
	   private final static boolean H_DEHUM = false;
	   private final static boolean H_HUM = true;
	   private final static boolean A_DIRECT = true;
	   private final static boolean A_REVERSE = false;
	
	   //inputs
	   public float   inputTemperature = 0f;   
	   public float   inputHumidity = 0f;   
	   public float   inputOutdoorEnthalpy = 0f;
	   public float   inputReturnEnthalpy = 0f;
	   //outputs
	   public float   output = 0f;
	   //5 parameters
	   //non published variables
	   public float   regTemperatureController1 = 0f;
	   public float   regTemperatureController2 = 0f;
	   public float   regHumidityController1 = 0f;
	   public float   regHumidityController2 = 0f;  
	   public boolean regTemperatureRequest = false;
	   public boolean regHumidityRequest = false;  
 
	   public void Start()
	   {
	      output                   = 0;
	      regTemperatureController1 = 0;
	      regTemperatureController2 = 0;
	      regHumidityController1    = 0;
	      regHumidityController2    = 0;
	      regTemperatureRequest     = false;
	      regHumidityRequest        = false;
	   }
	
	   /**
	    * Reference subtracted from both inputs; subclasses override it to shift the zero point.
	    */
	   protected float getOffset()
	   {  return 0;  }
	   
	   
	   public void Execute(IEnvironment env, int parameterOffset)
	   {
	   	float EcoRange   = Math.abs(env.getParameter( parameterOffset));
	      int   systemType = (int)env.getParameter( parameterOffset + 1);
	   	int   controlDevice = (int)env.getParameter( parameterOffset + 2);
		   float   minimum  = env.getParameter( parameterOffset + 3);
	   	int CostPriority = (int)env.getParameter( parameterOffset + 4);
	
	   	float  temperatureControl, humidityControl;
	   	float  Tc0, Tc1, Tc2;
	   	float  Hc0, Hc1, Hc2;
	   	float  EcoRangePlus, EcoRangeMinus;
	
	   	float  temperatureOutput, humidityOutput;
	   	float  Omin, Omax, offset;
	   	boolean action;
	      float    HystereseOnPlus, HystereseOnMinus;   
	
	   	// EcoRange is made non-negative and at least 0.5, so the divisions by it below never see
	   	// zero.
	   	if(EcoRange < .5f)
	   		EcoRange = 0.5f;
	
	   	EcoRangePlus  = EcoRange / 2f;
	   	EcoRangeMinus = 0f - EcoRangePlus;
	
	      // With EcoRange 4 the output range spans -2 to 2 and requests switch beyond ±0.3.
	      HystereseOnPlus   = EcoRange * .075f;
	       HystereseOnMinus  = 0f - HystereseOnPlus;  
	
	      /* ...Calculation temperature control */
		   Tc0 = inputTemperature - getOffset();
		   Hc0 = inputHumidity - getOffset();
	      if (IsFirstLoop())
	      {
	         // The first call fills the history with the current sample, so the average starts at
	         // the present value.
	         Tc2 = Tc0;
	         Tc1 = Tc0;
	         Hc2 = Hc0;
	         Hc1 = Hc0;
	         ClearFirstLoopFlag();
	      }
	      else
	      {
	         Tc1 = regTemperatureController1;
	         Tc2 = regTemperatureController2;
	         Hc1 = regHumidityController1;
	         Hc2 = regHumidityController2;
	      }
	      temperatureControl = (Tc0+Tc1+Tc2)/3;
	   	if (systemType == 1)
         {
	         humidityControl    = (Hc0+Hc1+Hc2)/3;
         }
         else
         {
	         humidityControl    = 0;
         }
	      // History shifts one step: the current sample becomes the previous one and the previous
	      // becomes the oldest.
	      regTemperatureController1 = Tc0;
	      regTemperatureController2 = Tc1;
	      regHumidityController1 = Hc0;
	      regHumidityController2 = Hc1;

	   	/* ... request */
	      if ( temperatureControl > HystereseOnPlus) 
	         regTemperatureRequest    = T_COOL;
	      else if (temperatureControl < HystereseOnMinus)
	         regTemperatureRequest    = T_HEAT;
	      
	   	// Inside the hysteresis band both requests keep their last value. They start false, which
	   	// is T_COOL and H_DEHUM, and any systemType other than 1 forces H_DEHUM.
	   	if(systemType == 1)
	   	{
	         if (humidityControl > HystereseOnPlus)
	            regHumidityRequest = H_DEHUM;
	         else if (humidityControl < HystereseOnMinus)
	            regHumidityRequest = H_HUM;
	   	}
	   	else
	   	{
	         regHumidityRequest = H_DEHUM;
	   	}
	
	   	if(inputOutdoorEnthalpy > inputReturnEnthalpy)
	   		action = A_DIRECT;
	   	else
	   		action = A_REVERSE;
	
	   	/*out */
	   	temperatureControl = Limit(EcoRangeMinus, EcoRangePlus, temperatureControl);
	   	if(action == A_DIRECT)
	   		offset = EcoRangePlus + temperatureControl;
	   	else
	   		offset = EcoRangePlus - temperatureControl;
	   	// Example: EcoRange 4, minimum 20 and a deviation of 1 with direct action give offset 3
	   	// and 3 * 80 / 4 = 60, plus 20 for a non-modulating device. Reverse action gives offset 1
	   	// and 20 before the minimum is added.
	   	temperatureOutput = (offset * (100-minimum)) / EcoRange;
	   	temperatureOutput = CheckResult(temperatureOutput);
	   	if(controlDevice != 1) // not modulating device
	   		temperatureOutput = temperatureOutput + minimum;
	
	   	if(systemType == 1)
	   	{
	   		humidityControl = Limit(EcoRangeMinus, EcoRangePlus, humidityControl);
	   		if(action == A_DIRECT)
	   			offset = EcoRangePlus + humidityControl;
	   		else
	   			offset = EcoRangePlus - humidityControl;	
	   		humidityOutput = (offset * (100-minimum)) / EcoRange;
	   		humidityOutput = CheckResult(humidityOutput);
	   		if(controlDevice != 1) // not modulating device
	   			humidityOutput = humidityOutput + minimum;

	   		if(temperatureOutput > humidityOutput)	
	   		{
	   			Omax = temperatureOutput;
	   			Omin = humidityOutput;
	   		}
	   		else
	   		{
	   			Omax = humidityOutput;
	   			Omin = temperatureOutput;
	   		}
	
	   		/* ...select the larger or smaller output depending on the temperature request,
	   		   the humidity request, the cost priority and the enthalpy direction */
	   		if(regTemperatureRequest == T_COOL)
	   		{
	   			// When cooling is requested, direct action takes the larger output and reverse
	   			// action the smaller.
	   			if(action == A_DIRECT)
	   				output = Omax;
	   			else
	   				output = Omin;
	   		}
	   		else // T_HEAT
	   		{
	   			if(action == A_DIRECT)
	   			{
	   				// When heating, direct action takes the larger output only if dehumidification
	   				// is requested with CostPriority 0; reverse action mirrors this choice.
	   				if(regHumidityRequest == H_DEHUM && CostPriority == 0)
	   					output = Omax;
	   				else
	   					output = Omin;
	   			}
	   			else
	   			{
	   				if(regHumidityRequest == H_DEHUM && CostPriority == 0)
	   					output = Omin;
	   				else
	   					output = Omax;
	   			}
	   		}
	   	}
	   	else
	   		output = temperatureOutput;
	   }
	
	}
