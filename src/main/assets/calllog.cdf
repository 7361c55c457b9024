List CallLogList
Button CallButton
